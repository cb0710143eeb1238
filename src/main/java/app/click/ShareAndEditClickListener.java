/*
 * Maps each click to one action chosen by an integer case id, applied to a target object that each
 * case casts to its own expected type. The code that builds the listener must therefore pair id
 * and target, or a ClassCastException is thrown on click. Actions include starting screens,
 * sharing a post link through the system chooser, returning a picker choice, showing hint popups,
 * and launching coroutines in a lifecycle or view model scope.
 */
package app.click;

import app.dialog.OptionsDialog;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import app.location.tracking.PopupHelper;
import app.playlist.ui.PlaylistDetailFragment;
import app.post.adapter.ActivityHolder;
import app.post.adapter.ContextHolder;
import app.postdetail.PostDetailViewModel;
import app.postdetail.SendCommentContinuation;
import app.ui.fragments.ActionSheetFragment;
import app.ui.fragments.PickerSource;
import app.ui.fragments.PlaylistMoreBottomSheet;

import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torletor.memorial.service.SnapService;
import com.torletor.memorial.ui.component.PlaybackControlView;
import com.torletor.memorial.ui.view.edit_post.EditPostActivity;
import com.torletor.memorial.ui.view.edit_profile.EditProfileActivity;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.new_post.NewPostActivity;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;
import com.torletor.memorial.ui.view.setting.SettingActivity;

import post_more.PostMoreBottomSheetDialog;
import ui.giftcard.PhoneInputFragment;

public final class ShareAndEditClickListener implements View.OnClickListener {
    // Selects which click action this listener performs on the target.
    public final int caseId;
    /**
     * Receiver of the action; its type must match the cast in the case that caseId selects.
     */
    public final Object target;

    public ShareAndEditClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (caseId) {
            case 0:
                SettingActivity settingActivity = (SettingActivity) target;
                // The work runs as SettingClickTask in the activity's lifecycle scope, so it is
                // cancelled when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingClickTask(settingActivity, null));
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                Context context = ((ContextHolder) target).context;
                // Starts profile editing from the context the holder keeps.
                context.startActivity(new Intent(context, EditProfileActivity.class));
                break;
            // Opens the user list with kind 2; NavigationClickListener case 3 passes 3.
            case 4:
                ((ActivityHolder) target).activity.openUserList(2);
                break;
            case 5:
                ActionSheetFragment actionSheetFragment = (ActionSheetFragment) target;
                // Reports the gallery as the chosen source, the counterpart of the camera choice
                // in MixedClickListener case 4, then closes the sheet.
                actionSheetFragment.listener.invoke(PickerSource.Gallery);
                actionSheetFragment.dismiss();
                break;
            case 6:
                PlaylistMoreBottomSheet playlistMoreBottomSheet = (PlaylistMoreBottomSheet) target;
                // The sheet's playlistRepository callback runs before the sheet is dismissed.
                playlistMoreBottomSheet.playlistRepository.invoke();
                playlistMoreBottomSheet.dismiss();
                break;
            case 7:
                ((PlaylistDetailFragment) target).refresh();
                break;
            case 8:
                PostMoreBottomSheetDialog postMoreBottomSheetDialog = (PostMoreBottomSheetDialog) target;
                String identifier = postMoreBottomSheetDialog.post.getIdentifier();
                // The share link is formed by appending the post identifier to a fixed base link,
                // then formatted together with the sheet's nickName into a string resource.
                String str = "https://share.example/share?post=".concat(identifier);
                String string = postMoreBottomSheetDialog.getString(2131952087, postMoreBottomSheetDialog.nickName, str);
                // The text is sent as a plain text ACTION_SEND intent wrapped in a chooser, so the
                // user picks the receiving app; the chooser title is a second string resource.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", string);
                postMoreBottomSheetDialog.startActivity(Intent.createChooser(intent, postMoreBottomSheetDialog.getString(2131951895)));
                postMoreBottomSheetDialog.dismiss();
                break;
            case 9:
                PlaybackControlView playbackControlView = (PlaybackControlView) target;
                // The service is read once into a local so the null check and the use see the same
                // reference; without a service the click does nothing.
                SnapService snapService = playbackControlView.service;
                if (snapService != null) {
                    Context context2 = playbackControlView.getContext();
                    // Opens the playlist detail screen for the playlist id the service holds.
                    PlaylistDetailActivity.Launcher.start(context2, snapService.playlistId);
                }
                break;
            case 10:
                OptionsDialog optionsDialog = (OptionsDialog) target;
                // The options callback runs before the dialog is dismissed.
                optionsDialog.callbacks.invoke();
                optionsDialog.dismiss();
                break;
            case 11:
                PhoneInputFragment phoneInputFragment = (PhoneInputFragment) target;
                phoneInputFragment.dismiss();
                break;
            case 12:
                EditPostActivity editPostActivity = (EditPostActivity) target;
                RelativeLayout relativeLayout = editPostActivity.getBinding().root;
                // Hint popup on the edit screen; case 14 shows the same text on the new post
                // screen.
                PopupHelper.showPopup(editPostActivity, 2131952083, relativeLayout, v);
                break;
            // Only resets the home bottom sheet, with nothing opened afterward.
            case 13:
                ((HomeActivity) target).resetBottomSheet();
                break;
            case 14:
                NewPostActivity newPostActivity = (NewPostActivity) target;
                RelativeLayout relativeLayout2 = newPostActivity.getBinding().root;
                PopupHelper.showPopup(newPostActivity, 2131952083, relativeLayout2, v);
                break;
            // Any id outside 0 to 14 lands here and needs a PostDetailActivity target.
            default:
                PostDetailActivity postDetailActivity = (PostDetailActivity) target;
                // The comment is sent untrimmed, so a single space has length 1 and is sent.
                String comment = postDetailActivity.getBinding().commentInput.getText().toString();
                // Sending needs an initialized view model and non-empty text; otherwise the click
                // is ignored. The send runs as a coroutine in the view model's scope.
                if (postDetailActivity.getViewModel().initialized && comment.length() > 0) {
                    PostDetailViewModel viewModel = postDetailActivity.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendCommentContinuation(viewModel, comment, null));
                }
                break;
        }
    }
}
