// Confirm action of ProfileActivity's delete-post dialog: deletes the post through ProfileViewModel.
package profile;

import androidx.lifecycle.ViewModelKt;

import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.ui.view.profile.ProfileActivity;

import app.profile.DeletePostJob;
import app.profile.ProfileViewModel;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements Function0 so that Kotlin code, such as the dialog's confirm handler, can pass it
 * where a () -> Unit is expected.
 */
public final class PostMenuCallback implements Function0<Unit> {
    public final ProfileActivity activity;
    public final Post post;

    public PostMenuCallback(ProfileActivity activity, Post post) {
        this.activity = activity;
        this.post = post;
    }

    @Override
    public final Unit invoke() {
        ProfileViewModel viewModel = this.activity.getViewModel();
        // Launches the delete in the view model's scope, not the activity's, so the deletion keeps
        // running after the activity is destroyed and stops only when the view model is cleared.
        // invoke returns Unit at once and does not wait for the result.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeletePostJob(viewModel, this.post, null));
        return Unit.INSTANCE;
    }
}
