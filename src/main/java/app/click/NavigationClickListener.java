/*
 * Routes clicks from many screens to one action each, chosen by the case id passed with the target
 * object at construction. onClick switches on that id and casts the target to the type the case
 * expects, so a wrong pairing fails with ClassCastException at click time. Most cases start an
 * activity, open or close a bottom sheet or dialog, show a hint popup, or launch a load coroutine
 * in a view model's scope. The two fields are final and no other state is held.
 */
package app.click;

import app.auth2.ViewBindingSupplier;
import app.dialog.LocationDialog;
import app.dialog.OptionsDialog;
import app.dialog.PermissionDialog;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.binding2.ViewBindingFactory;
import app.location.tracking.PopupHelper;
import app.post.adapter.ActivityHolder;
import app.post.adapter.ContextHolder;
import app.post.adapter.ViewHolder;
import app.raters.PostRatersFragment;
import app.raters.PostRatersLoadAction;
import app.raters.PostRatersViewModel;
import app.media.AppUtilsKt;
import app.ui.fragments.ActionSheetFragment;
import app.ui.fragments.BaseBottomSheetFragment;
import app.ui.fragments.BindingFactory;
import app.ui.fragments.ActionCallback;
import app.ui.fragments.PlaylistMoreBottomSheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.ui.view.edit_post.EditPostActivity;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.new_post.NewPostActivity;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;
import com.torletor.memorial.ui.view.setting.SettingActivity;
import com.torletor.memorial.ui.view.user_list.UserListActivity;

import java.util.Collection;

import post_more.PostMoreBottomSheetDialog;

public final class NavigationClickListener implements View.OnClickListener {
    // Selects which click action this listener performs on the target.
    public final int caseId;
    /**
     * Receiver of the action; the case chosen by caseId fixes which type it must have.
     */
    public final Object target;

    public NavigationClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (caseId) {
            case 0:
                AppUtilsKt.requestBatteryOptimizationExemption((SettingActivity) target);
                break;
            case 1:
                // Settings is started from the context the holder keeps, not from the clicked
                // view.
                Context context = ((ContextHolder) target).context;
                context.startActivity(new Intent(context, SettingActivity.class));
                break;
            case 2:
                ((ViewHolder) target).view.getClass();
                break;
            // Opens the user list on the holder's activity with kind 3; ShareAndEditClickListener
            // case 4 passes 2 to the same method.
            case 3:
                ((ActivityHolder) target).activity.openUserList(3);
                break;
            case 4:
                PlaylistMoreBottomSheet playlistMoreBottomSheet = (PlaylistMoreBottomSheet) target;
                // The navigator callback runs before the sheet is dismissed.
                playlistMoreBottomSheet.navigator.invoke();
                playlistMoreBottomSheet.dismiss();
                break;
            case 5:
                PostMoreBottomSheetDialog postMoreBottomSheetDialog = (PostMoreBottomSheetDialog) target;
                // requireActivity throws IllegalStateException when the sheet is not attached, so
                // this case needs the click to arrive while the sheet is shown.
                Context requireActivity = postMoreBottomSheetDialog.requireActivity();
                Post post = postMoreBottomSheetDialog.post;
                Bundle bundle = new Bundle();
                // The post goes to the edit screen as a Parcelable under the key post, through a
                // Bundle whose entries are added as intent extras.
                bundle.putParcelable("post", post);
                Intent intent = new Intent(requireActivity, EditPostActivity.class);
                intent.putExtras(bundle);
                requireActivity.startActivity(intent);
                postMoreBottomSheetDialog.dismiss();
                break;
            case 6:
                OptionsDialog optionsDialog = (OptionsDialog) target;
                optionsDialog.dismiss();
                break;
            case 7:
                PermissionDialog permissionDialog = (PermissionDialog) target;
                // The permission callback runs first and the dialog closes after; cases 6 and 8
                // only close their dialogs.
                permissionDialog.listener.invoke();
                permissionDialog.dismiss();
                break;
            case 8:
                LocationDialog locationDialog = (LocationDialog) target;
                locationDialog.dismiss();
                break;
            case 9:
                PostRatersFragment postRatersFragment = (PostRatersFragment) target;
                // The view model comes from the fragment's lazy holder, and the raters load for
                // the fragment user's id as a coroutine in that view model's scope, so it
                // continues after the click returns.
                PostRatersViewModel viewModel = (PostRatersViewModel) postRatersFragment.viewModel.getValue();
                int userId = postRatersFragment.user.getUserId();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostRatersLoadAction(viewModel, userId, null));
                break;
            case 10:
                EditPostActivity editPostActivity = (EditPostActivity) target;
                RelativeLayout relativeLayout = editPostActivity.getBinding().root;
                // Hint popup on the edit screen; case 12 shows the same text on the new post
                // screen.
                PopupHelper.showPopup(editPostActivity, 2131952088, relativeLayout, v);
                break;
            case 11:
                HomeActivity homeActivity = (HomeActivity) target;
                // The home bottom sheet is reset before the action sheet is shown; that sheet's
                // callback carries the home activity and case id 3.
                homeActivity.resetBottomSheet();
                BaseBottomSheetFragment actionSheet = new ActionSheetFragment(new ActionCallback(homeActivity, 3));
                FragmentManager supportFragmentManager = homeActivity.getSupportFragmentManager();
                actionSheet.showWithTimestamp(supportFragmentManager);
                break;
            case 12:
                NewPostActivity newPostActivity = (NewPostActivity) target;
                RelativeLayout relativeLayout2 = newPostActivity.getBinding().root;
                PopupHelper.showPopup(newPostActivity, 2131952088, relativeLayout2, v);
                break;
            case 13:
                PlaylistDetailActivity playlistDetailActivity = (PlaylistDetailActivity) target;
                // The sheet gets three callbacks, each built on this activity; the first is cast
                // to Function0 to fit the sheet's constructor.
                BaseBottomSheetFragment playlistMoreBottomSheet2 = new PlaylistMoreBottomSheet((kotlin.jvm.functions.Function0) new ViewBindingFactory(playlistDetailActivity, 9), new BindingFactory(playlistDetailActivity, 6), new ViewBindingSupplier(playlistDetailActivity, 5));
                FragmentManager supportFragmentManager2 = playlistDetailActivity.getSupportFragmentManager();
                playlistMoreBottomSheet2.showWithTimestamp(supportFragmentManager2);
                break;
            // Any id outside 0 to 13 lands here and needs a PostDetailActivity target.
            default:
                PostDetailActivity postDetailActivity = (PostDetailActivity) target;
                Post post2 = postDetailActivity.getViewModel().post;
                // The raters list opens only when the post has at least one rater; with none the
                // click does nothing. List kind 5 and the post identifier are passed as extras.
                if (!((Collection) post2.getRaters()).isEmpty()) {
                    Post post3 = postDetailActivity.getViewModel().post;
                    String identifier = post3.getIdentifier();
                    Intent intent2 = new Intent(postDetailActivity, UserListActivity.class);
                    intent2.putExtra("list_type", 5);
                    intent2.putExtra("identifier", identifier);
                    postDetailActivity.startActivity(intent2);
                }
                break;
        }
    }
}
