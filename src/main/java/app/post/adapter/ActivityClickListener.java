package app.post.adapter;

import app.dispatch2.C_2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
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
import app.ui.updateplaylist.MapState;
import app.ui.updateplaylist.UpdatePlaylistAction;
import app.ui.updateplaylist.UpdatePlaylistDialog;
import app.util.CoroutineUtils;

import app.raltefen.Q_2;

import post_more.PostMoreBottomSheetDialog;

/**
 * One click handler for many screens, chosen by kind. Host must be the type that kind casts to, or
 * the click throws ClassCastException.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object host;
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
                // The -1 is passed through to UserPlaylistsBottomSheet as given.
                BaseBottomSheetFragment bottomSheet = new UserPlaylistsBottomSheet(-1);
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                Q6.j_2.e("getSupportFragmentManager(...)", fragmentManager);
                bottomSheet.showWithTimestamp(fragmentManager);
                return;
            case 1:
                UserProfileActivity userProfileActivity = ((UserProfileHost) this.host).activity;
                UserProfile profile = userProfileActivity.getViewModel().getProfile();
                BaseDialog giftDialog = new GiftPointsFragment(profile);
                FragmentManager fragmentManager2 = userProfileActivity.getSupportFragmentManager();
                Q6.j_2.e("getSupportFragmentManager(...)", fragmentManager2);
                giftDialog.show(fragmentManager2);
                return;
            case 2:
                ((PlaylistDetailFragment) this.host).y();
                return;
            case 3:
                // The listener reads the post before y() runs on the dialog.
                PostMoreBottomSheetDialog postMoreBottomSheetDialog = (PostMoreBottomSheetDialog) this.host;
                postMoreBottomSheetDialog.listener.onPostSelected(postMoreBottomSheetDialog.post);
                postMoreBottomSheetDialog.y();
                return;
            case 4:
                // The description is trimmed before sending. Unlike the title in case 10, its
                // length is not checked, so it may be sent empty.
                String description = CoroutineUtils.getTrimmedText(((PostReportFragment) this.host).getBinding().descriptionInput);
                PostReportViewModel viewModel = ((PostReportFragment) this.host).getViewModel();
                String str = ((PostReportFragment) this.host).identifier;
                Q6.j_2.f("identifier", str);
                Q6.j_2.f("description", description);
                C_2.e(Q_2.a(viewModel), null, null, new SendReportJob(viewModel, str, description, null), 3);
                return;
            case 5:
                ((DualActionDialog) this.host).t(false, false);
                return;
            case 6:
                MessageDialog messageDialog = (MessageDialog) this.host;
                // onConfirm runs before t(false, false), so the confirm action happens first.
                messageDialog.onConfirm.invoke();
                messageDialog.t(false, false);
                return;
            case 7:
                ((InfoDialog) this.host).t(false, false);
                return;
            case 8:
                ((HtmlDialog) this.host).t(false, false);
                return;
            case 9:
                ((GiftPointsFragment) this.host).t(false, false);
                return;
            case 10:
                UpdatePlaylistDialog updatePlaylistDialog = (UpdatePlaylistDialog) this.host;
                String title = CoroutineUtils.getTrimmedText(updatePlaylistDialog.getBinding().titleInput);
                // A title that is empty after trimming is never sent. A toast reports it instead.
                if (title.length() > 0) {
                    L2.b_2 map = updatePlaylistDialog.mMap;
                    if (map != null) {
                        LatLng target = map.c().q;
                        Q6.j_2.e("target", target);
                        MapState value = (MapState) updatePlaylistDialog.viewModel.getValue();
                        String identifier = updatePlaylistDialog.playlist.getIdentifier();
                        // Both coordinates are narrowed from double to float, keeping only about 7
                        // significant digits. For example, 35.6895123 becomes roughly 35.68951.
                        float f = (float) target.q;
                        float f2 = (float) target.r;
                        Q6.j_2.f("identifier", identifier);
                        C_2.e(Q_2.a(value), null, null, new UpdatePlaylistAction(value, identifier, title, f, f2, null), 3);
                        return;
                    }
                    // When mMap is null this path cannot return normally; throw null raises
                    // NullPointerException.
                    Q6.j_2.k("mMap");
                    throw null;
                }
                ViewUtilsKt.showFragmentToast(updatePlaylistDialog, R.string.error_no_map_title);
                return;
            case 11:
                int i2 = EditProfileActivity.staticInit;
                ((EditProfileActivity) this.host).getOnBackPressedDispatcher().e();
                return;
            case 12:
                int i3 = ExploreSearchActivity.staticInit;
                ((ExploreSearchActivity) this.host).getOnBackPressedDispatcher().e();
                return;
            case 13:
                boolean z = HomeActivity.staticFlag;
                HomeActivity homeActivity = (HomeActivity) this.host;
                // The notification screen is started first, then the notification animation is
                // reset to frame 0.
                homeActivity.startActivity(new Intent(homeActivity, NotificationActivity.class));
                LottieAnimationView lottieAnimationView = homeActivity.getBinding().notificationAnimation;
                lottieAnimationView.y = false;
                lottieAnimationView.u.i();
                homeActivity.getBinding().notificationAnimation.setFrame(0);
                return;
            case 14:
                int i5 = NewPostActivity.staticInit;
                ((NewPostActivity) this.host).getOnBackPressedDispatcher().e();
                return;
            case 15:
                int i6 = NotificationActivity.staticInit;
                ((NotificationActivity) this.host).finish();
                return;
            // Every kind above 15 lands here, so the host must be a SetUserInfoActivity.
            default:
                int i7 = SetUserInfoActivity.staticInit;
                SetUserInfoActivity setUserInfoActivity = (SetUserInfoActivity) this.host;
                P1.a_2 imagePickerBuilder = new P1.a_2(setUserInfoActivity);
                imagePickerBuilder.d = 1.0f;
                imagePickerBuilder.e = 1.0f;
                imagePickerBuilder.f = true;
                imagePickerBuilder.b = Q1.a_2.GALLERY;
                Intent intent = imagePickerBuilder.a();
                // The built intent is launched through resultLauncher, so the picked image comes
                // back as an activity result.
                setUserInfoActivity.resultLauncher.a(intent);
                return;
        }
    }
}
