/*
 * Dispatches a click to one of seventeen actions chosen by the int kind given at construction,
 * casting the stored host to the type that branch needs. Kinds 0 through 15 each have their own
 * case, and every other value falls to the default, which starts a gallery image picker. The
 * branches open sheets and dialogs, dismiss dialogs, go back from or finish screens, start an
 * activity, and launch view-model coroutines that send a report or save a playlist. Kind and host
 * never change after construction, so a host whose type does not match the kind fails with a
 * ClassCastException only when the view is clicked.
 */
package app.post.adapter;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.github.drjacky.imagepicker.ImagePicker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.torletor.memorial.R;
import com.torletor.memorial.domain.model.UserProfile;
import com.torletor.memorial.ui.view.edit_profile.EditProfileActivity;
import com.torletor.memorial.ui.view.explore_search.ExploreSearchActivity;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.new_post.NewPostActivity;
import com.torletor.memorial.ui.view.notification.NotificationActivity;
import com.torletor.memorial.ui.view.register.set_user_info.SetUserInfoActivity;
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity;

import app.dialog.BaseDialog;
import app.dialog.DualActionDialog;
import app.dialog.HtmlDialog;
import app.dialog.InfoDialog;
import app.dialog.MessageDialog;
import app.gift.GiftPointsFragment;
import app.playlist.ui.PlaylistDetailFragment;
import app.playlists.UserPlaylistsBottomSheet;
import app.report.PostReportFragment;
import app.report.PostReportViewModel;
import app.report.SendReportJob;
import app.ui.ViewUtilsKt;
import app.ui.fragments.BaseBottomSheetFragment;
import app.ui.updateplaylist.UpdatePlaylistViewModel;
import app.ui.updateplaylist.UpdatePlaylistAction;
import app.ui.updateplaylist.UpdatePlaylistDialog;
import app.util.CoroutineUtils;

import androidx.lifecycle.ViewModelKt;

import post_more.PostMoreBottomSheetDialog;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Screen, dialog or fragment the click acts on; its real type depends on kind, and onClick
     * casts it without checking.
     */
    public final Object host;
    /**
     * Selects the branch in onClick: 0 to 15 pick a case, and any other value, negative or larger,
     * picks the default.
     */
    public final int kind;

    public ActivityClickListener(Object obj, int i) {
        this.kind = i;
        this.host = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FragmentActivity fragmentActivity = ((FragmentHost) this.host).activity;
                // A new sheet is built on every click, so repeated taps each construct their own
                // instance; it is shown through the activity's support fragment manager.
                BaseBottomSheetFragment bottomSheet = new UserPlaylistsBottomSheet(-1);
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                // Kotlin null check that throws a NullPointerException naming the getter if the
                // manager were null, instead of failing later inside the sheet.
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                bottomSheet.showWithTimestamp(fragmentManager);
                return;
            case 1:
                UserProfileActivity userProfileActivity = ((UserProfileHost) this.host).activity;
                // The profile is read from the view model at click time, so the gift dialog gets
                // whatever profile is loaded at that moment.
                UserProfile profile = userProfileActivity.getViewModel().getProfile();
                BaseDialog giftDialog = new GiftPointsFragment(profile);
                FragmentManager fragmentManager2 = userProfileActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager2, "getSupportFragmentManager(...)");
                giftDialog.show(fragmentManager2);
                return;
            case 2:
                ((PlaylistDetailFragment) this.host).dismiss();
                return;
            case 3:
                // The listener reads the post before the dialog is dismissed.
                PostMoreBottomSheetDialog postMoreBottomSheetDialog = (PostMoreBottomSheetDialog) this.host;
                postMoreBottomSheetDialog.listener.onFollow(postMoreBottomSheetDialog.post);
                postMoreBottomSheetDialog.dismiss();
                return;
            case 4:
                // The description is read trimmed from the input field; this branch does not
                // reject an empty description and sends it as it is.
                String description = CoroutineUtils.getTrimmedText(((PostReportFragment) this.host).getBinding().descriptionInput);
                PostReportViewModel viewModel = ((PostReportFragment) this.host).getViewModel();
                String str = ((PostReportFragment) this.host).identifier;
                Intrinsics.checkNotNullParameter(str, "identifier");
                Intrinsics.checkNotNullParameter(description, "description");
                // The report runs in the view model's scope, so it is cancelled only when that
                // view model is cleared, not when this click returns; this branch does not dismiss
                // the fragment.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendReportJob(viewModel, str, description, null));
                return;
            case 5:
                ((DualActionDialog) this.host).dismiss();
                return;
            case 6:
                MessageDialog messageDialog = (MessageDialog) this.host;
                // onConfirm runs before dismiss(), so the confirm action happens first.
                messageDialog.onConfirm.invoke();
                messageDialog.dismiss();
                return;
            case 7:
                ((InfoDialog) this.host).dismiss();
                return;
            case 8:
                ((HtmlDialog) this.host).dismiss();
                return;
            case 9:
                ((GiftPointsFragment) this.host).dismiss();
                return;
            case 10:
                UpdatePlaylistDialog updatePlaylistDialog = (UpdatePlaylistDialog) this.host;
                // Three outcomes follow: an empty trimmed title shows a toast, a title with no map
                // does nothing, and a title with a map saves the playlist at the camera's center.
                String title = CoroutineUtils.getTrimmedText(updatePlaylistDialog.getBinding().titleInput);
                if (title.length() > 0) {
                    GoogleMap map = updatePlaylistDialog.mMap;
                    if (map != null) {
                        LatLng target = map.getCameraPosition().target;
                        Intrinsics.checkNotNullExpressionValue(target, "target");
                        UpdatePlaylistViewModel value = (UpdatePlaylistViewModel) updatePlaylistDialog.viewModel.getValue();
                        String identifier = updatePlaylistDialog.playlist.getIdentifier();
                        // Camera coordinates are doubles narrowed to float for the action, keeping
                        // about seven significant digits, so a latitude of 12.3456789 is sent as
                        // about 12.345679.
                        float f = (float) target.latitude;
                        float f2 = (float) target.longitude;
                        Intrinsics.checkNotNullParameter(identifier, "identifier");
                        BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatePlaylistAction(value, identifier, title, f, f2, null));
                        return;
                    }
                    // Before the map is ready there is no camera target to save, so the tap does nothing.
                    return;
                }
                // Reached only when the trimmed title is empty, for example a title of three
                // spaces; this branch does not dismiss the dialog.
                ViewUtilsKt.showFragmentToast(updatePlaylistDialog, R.string.error_no_map_title);
                return;
            case 11:
                int i2 = EditProfileActivity.staticInit;
                ((EditProfileActivity) this.host).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 12:
                int i3 = ExploreSearchActivity.staticInit;
                ((ExploreSearchActivity) this.host).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 13:
                // HomeActivity has no class flag to read before the screen is used.
                HomeActivity homeActivity = (HomeActivity) this.host;
                // The notification screen is started first; the bell animation is then stopped and
                // rewound to frame 0, so it shows its resting frame instead of continuing to play.
                homeActivity.startActivity(new Intent(homeActivity, NotificationActivity.class));
                LottieAnimationView lottieAnimationView = homeActivity.getBinding().notificationAnimation;
                lottieAnimationView.cancelAnimation();
                homeActivity.getBinding().notificationAnimation.setFrame(0);
                return;
            case 14:
                int i5 = NewPostActivity.DEFAULT_VALUE;
                ((NewPostActivity) this.host).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 15:
                // NotificationActivity has no class constant to touch before it is finished.
                ((NotificationActivity) this.host).finish();
                return;
            default:
                int i7 = SetUserInfoActivity.DEFAULT_ZERO;
                SetUserInfoActivity setUserInfoActivity = (SetUserInfoActivity) this.host;
                // Builds a picker intent limited to the gallery with a square 1:1 crop; launching
                // it through the activity's result launcher delivers the chosen image to that
                // launcher's callback.
                Intent intent = ImagePicker.Companion.with(setUserInfoActivity).crop(1.0f, 1.0f).galleryOnly().createIntent();
                setUserInfoActivity.resultLauncher.launch(intent);
                return;
        }
    }
}
