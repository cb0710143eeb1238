/*
 * Serves as one Kotlin Function1 for several screens: kind picks the branch in invoke, and target
 * is cast to that branch's owner. Kind 0 passes a tapped marker to a MarkerDetailFragment's
 * listener and dismisses the sheet. Kind 1 writes a picked report reason into a
 * PostReportViewModel state, kind 2 opens UserProfileActivity from ExploreSearchActivity, and kind
 * 3 handles a PickerSource choice in HomeActivity. Every other kind shows a PostDetailActivity
 * confirmation for deleting a comment. Every branch rejects a null argument and returns
 * Unit.INSTANCE.
 */
package app.ui.fragments;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torletor.memorial.domain.model.Comment;
import com.torletor.memorial.domain.model.ReportReason;
import com.torletor.memorial.domain.model.UserProfile;
import com.torletor.memorial.ui.view.explore_search.ExploreSearchActivity;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity;

import app.dialog.BaseDialog;
import app.dialog.MessageDialog;

import app.ui.ViewUtilsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import com.google.android.gms.maps.model.Marker;

import app.zalmevex.PostActionLambda;

import app.report.PostReportFragment;
import app.report.PostReportState;
import app.report.PostReportViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ActionCallback implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 to 3 falls to the comment-deletion
     * branch.
     */
    public final int kind;
    /**
     * Must be an instance of the class that the chosen branch casts it to, or invoke throws
     * ClassCastException.
     */
    public final Object target;

    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        Object thisRef = this.target;
        switch (kind) {
            case 0:
                Marker marker = (Marker) arg;
                // Throws when the marker is null, so the listener never receives null.
                Intrinsics.checkNotNullParameter(marker, "it");
                MarkerDetailFragment markerDetailFragment = (MarkerDetailFragment) thisRef;
                markerDetailFragment.listener.invoke(marker);
                // The listener runs first and the sheet is closed afterwards.
                markerDetailFragment.dismiss();
                return Unit.INSTANCE;
            case 1:
                ReportReason reportReason = (ReportReason) arg;
                Intrinsics.checkNotNullParameter(reportReason, "it");
                PostReportViewModel viewModel = ((PostReportFragment) thisRef).getViewModel();
                MutableStateFlow mutableStateFlow;
                Object value;
                PostReportState copy;
                // Compare-and-set loop: it reads the current state, builds a copy carrying the new
                // reason, and retries if another writer changed the flow in between, so a
                // concurrent update is not overwritten.
                do {
                    mutableStateFlow = viewModel.mutableUiState;
                    value = mutableStateFlow.getValue();
                    copy = PostReportState.copy(
                        (PostReportState) value,
                        false,
                        false,
                        null,
                        null,
                        reportReason,
                        123);
                } while (!mutableStateFlow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            case 2:
                UserProfile userProfile = (UserProfile) arg;
                int i = ExploreSearchActivity.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(userProfile, "it");
                ExploreSearchActivity activity = (ExploreSearchActivity) thisRef;
                Bundle bundle = new Bundle();
                    bundle.putParcelable("user_profile", userProfile);
                    bundle.putInt("user_id", -1);
                Intent intent = new Intent(activity, UserProfileActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                // Zero for both animation resources starts the profile screen with no transition.
                activity.overridePendingTransition(0, 0);
                return Unit.INSTANCE;
            case 3:
                PickerSource pickerSource = (PickerSource) arg;
                boolean z = HomeActivity.isResumed;
                Intrinsics.checkNotNullParameter(pickerSource, "it");
                // Ordinal 0 only refreshes places, ordinal 1 goes through the location checks
                // below, and any further ordinal throws NoWhenBranchMatchedException.
                int ordinal = pickerSource.ordinal();
                HomeActivity homeActivity = (HomeActivity) thisRef;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    LocationManager lm = homeActivity.getLocationHelper().locationManager;
                    // GPS must be enabled and a last location must be known before the picker
                    // opens; each failed check shows its own toast.
                    if (lm.isProviderEnabled("gps")) {
                        if (homeActivity.getLocationHelper().lastLocation != null) {
                            HomeActivity.launchImagePicker(homeActivity, false, true);
                        } else {
                            ViewUtilsKt.showToast(homeActivity, 2131952180);
                        }
                    } else {
                        ViewUtilsKt.showToast(homeActivity, 2131951803);
                    }
                } else {
                    homeActivity.refreshPlaces();
                }
                return Unit.INSTANCE;
            default:
                Comment comment = (Comment) arg;
                int i2 = PostDetailActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(comment, "it");
                FragmentActivity hostActivity = (PostDetailActivity) thisRef;
                // The PostActionLambda built from the activity and the comment is handed to the
                // dialog; nothing is deleted in this branch.
                BaseDialog messageDialogShowConfirmDeleteComment = new MessageDialog(
                    2131951774,
                    new PostActionLambda(hostActivity, 1, comment));
                FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                messageDialogShowConfirmDeleteComment.show(fragmentManager);
                return Unit.INSTANCE;
        }
    }
}
