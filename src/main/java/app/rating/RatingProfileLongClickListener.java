/*
 * Long-press handler for the rating sheet's container. When the sheet's current profile already
 * carries a rate of 1 or more, it starts the rating coroutine for the sheet's initial user in
 * viewModelScope, so the work outlives the sheet's view until the view model is cleared.
 */
package app.rating;

import kotlinx.coroutines.BuildersKt;

import android.view.View;

import com.torletor.memorial.domain.model.UserProfile;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;

public final class RatingProfileLongClickListener implements View.OnLongClickListener {

    public final RatingProfileFragment fragment;

    public RatingProfileLongClickListener(RatingProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        RatingProfileFragment ratingProfileFragment = fragment;
        UserProfile it = ratingProfileFragment.profile;
        // profile is set in onCreate; a null here throws NullPointerException.
        Intrinsics.checkNotNull(it);

        if (it.getMyProfileRate() >= 1.0f) {
            RatingViewModel viewModel = ratingProfileFragment.getViewModel();
            // The id comes from initialProfile, not from the profile checked above.
            int userId = ratingProfileFragment.initialProfile.getUserId();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RateProfileCoroutine(
                viewModel,
                userId,
                null
            ));

        }
        // Returning false leaves the long press unconsumed, so the container's click listener can
        // still fire on release.
        return false;
    }
}
