/*
 * Serves as one click listener for many screens, where kind picks both the type o is cast to and
 * the action run on it. Most branches close something: they finish an activity, dismiss a sheet or
 * dialog, or first call that sheet's or dialog's callback and then dismiss it. Kind 0 may start a
 * code resend in the view model's coroutine scope. Kind 11 flips the map type on the edit-post
 * map, and the default branch opens a post's more-options sheet. Each branch returns at once, so
 * only one action runs per click.
 */
package app.auth2;

import androidx.fragment.app.FragmentManager;

import android.view.View;

import app.dialog.LocationDialog;
import app.dialog.PermissionDialog;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.gms.maps.GoogleMap;
import app.playlists.UserPlaylistsBottomSheet;
import app.post.adapter.ActivityHolder;
import app.post.adapter.ContextHolder;
import app.raters.PostRatersFragment;
import app.ui.ViewUtilsKt;
import app.ui.fragments.BaseBottomSheetFragment;
import app.ui.fragments.PlaylistMoreBottomSheet;

import com.torletor.memorial.R;
import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.ui.view.direct.DirectActivity;
import com.torletor.memorial.ui.view.edit_post.EditPostActivity;
import com.torletor.memorial.ui.view.explore.ExploreActivity;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;
import com.torletor.memorial.ui.view.register.verify_code.CodeVerifyActivity;
import com.torletor.memorial.ui.view.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;
import post_more.PostMoreBottomSheetDialog;

public final class ClickHandler implements View.OnClickListener {

    /**
     * The click target, whose runtime type must match what kind selects, or the first click throws
     * ClassCastException.
     */
    public final Object o;

    /**
     * Values 0, 1, 2 and 4 through 13 have their own case, while 3 and any other value fall
     * through to the post-detail default.
     */
    public final int kind;

    public ClickHandler(Object o, int kind) {
        this.kind = kind;
        this.o = o;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CodeVerifyActivity codeVerifyActivity = ((CodeVerifyActivity) o);

                // While the timer has not expired the click only shows a toast and sends nothing.
                if (!codeVerifyActivity.timerExpired) {
                    ViewUtilsKt.showToast(codeVerifyActivity, R.string.wait_before_resend);
                } else {
                    AuthViewModel viewModel = codeVerifyActivity.getViewModel();

                    // Launching in the view model's scope ties the coroutine to the view model's
                    // lifetime, so it keeps running across activity recreation and is cancelled
                    // when the view model is cleared.
                    BuildersKt.launch(
                            ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ResendCodeCoroutine(viewModel, null));
                }
                return;
            case 1:
                int defaultFlag = SettingActivity.componentFlag;
                ((SettingActivity) o).finish();
                return;
            case 2:
                ((ContextHolder) o).home.openUserList(0);
                return;
            case 4:
                PlaylistMoreBottomSheet playlistMoreBottomSheet = (PlaylistMoreBottomSheet) o;

                // The callback runs before dismiss, while the sheet is still showing.
                playlistMoreBottomSheet.actionListener.invoke();
                playlistMoreBottomSheet.dismiss();
                return;

            case 5:
                post_more.PostMoreBottomSheetDialog postMoreBottomSheetDialog = (post_more.PostMoreBottomSheetDialog) o;

                // The sheet's own post is handed to the listener, then the sheet closes.
                postMoreBottomSheetDialog.listener.onUnfollow(
                        postMoreBottomSheetDialog.post
                );

                postMoreBottomSheetDialog.dismiss();
                return;
            case 6:
                UserPlaylistsBottomSheet userPlaylistsBottomSheet = (UserPlaylistsBottomSheet) o;

                userPlaylistsBottomSheet.dismiss();
                return;
            case 7:
                PermissionDialog permissionDialog = (PermissionDialog) o;

                permissionDialog.dismissSafely(false, false);
                return;
            case 8:
                LocationDialog locationDialog = (LocationDialog) o;

                // As in case 4, the listener fires before the dialog is dismissed.
                locationDialog.listener.invoke();
                locationDialog.dismissSafely(false, false);
                return;
            case 9:
                PostRatersFragment postRatersFragment = (PostRatersFragment) o;

                postRatersFragment.dismissSafely(false, false);
                return;
            case 10:
                int defaultCode2 = DirectActivity.DEFAULT_CODE;
                ((DirectActivity) o).finish();
                return;
            case 11:

                EditPostActivity editPostActivity = (EditPostActivity) o;
                GoogleMap mapWrapper = editPostActivity.getGoogleMap();
                // A null map means the map is not ready yet; the helper always throws
                // UninitializedPropertyAccessException naming mMap, and the throw after it only
                // ends the branch.
                if (mapWrapper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMap");
                    throw null;
                }

                // Toggles between map types 1 and 2; any type other than 2 switches to 2.
                int mapType = mapWrapper.getMapType();
                // Traced: getMapType 2 fails both tests and sets 1; getMapType 1 or 3 passes a
                // test and sets 2.
                mapWrapper.setMapType(
                        mapType == 1 || mapType != 2 ? 2 : 1
                );
                return;
            case 12:
                final int defaultCode = ExploreActivity.DEFAULT_CODE;
                ((ExploreActivity) o).finish();
                return;
            case 13:
                final int playlistCode = PlaylistDetailActivity.DEFAULT_CODE;
                ((PlaylistDetailActivity) o).finish();
                return;
            // Reached for kind 3 and every value not listed above.
            default:
                final int defaultCode0 = PostDetailActivity.DEFAULT_CODE;

                PostDetailActivity postDetailActivity = (PostDetailActivity) o;
                Post post = postDetailActivity.getViewModel().post;
                // The view model must already hold a post; a null one throws NullPointerException
                // here and no sheet opens.
                Intrinsics.checkNotNull(post);
                // A new sheet is built on every click, with the activity passed as its second
                // argument.
                BaseBottomSheetFragment bottomSheetDialog =
                        new PostMoreBottomSheetDialog(
                                post,
                                postDetailActivity);

                FragmentManager supportFragmentManager = postDetailActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");

                bottomSheetDialog.showWithTimestamp(supportFragmentManager);
                return;

        }
    }
}
