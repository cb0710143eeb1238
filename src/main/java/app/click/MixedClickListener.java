/*
 * Sends each view click to one of many unrelated actions, chosen by the integer case id given at
 * construction together with the object that action works on. onClick switches on the id and casts
 * the stored target to the type that case expects, so whoever builds the listener must pair the id
 * and target correctly; a mismatch throws ClassCastException only when the view is clicked. The
 * actions start activities, show popups and dialogs, check input, and launch coroutines in a view
 * model's scope. No state is held besides the two final fields.
 */
package app.click;

import app.dialog.ConfirmDialog;
import app.dialog.ConsentDialog;
import kotlinx.coroutines.BuildersKt;
import app.editprofile.EditProfileViewModel;
import app.editprofile.MaybeEditProfileContinuation;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.location.tracking.PopupDismissTouchListener;
import app.location.tracking.PopupHelper;
import app.post.adapter.ActivityHolder;
import app.post.adapter.PostViewHolder;
import app.rating.RatingProfileFragment;
import kotlin.text.StringsKt;
import app.ui.ViewUtilsKt;
import app.ui.binding.PostItemBinding;
import app.ui.fragments.ActionSheetFragment;
import app.ui.fragments.PickerSource;
import app.util.CoroutineUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torletor.memorial.service.SnapService;
import com.torletor.memorial.ui.component.PlaybackControlView;
import com.torletor.memorial.ui.view.edit_post.EditPostActivity;
import com.torletor.memorial.ui.view.edit_profile.EditProfileActivity;
import com.torletor.memorial.ui.view.new_post.NewPostActivity;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;
import com.torletor.memorial.ui.view.setting.SettingActivity;
import com.torletor.memorial.ui.view.user_list.UserListActivity;
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity;

import java.io.File;

import post_more.PostMoreBottomSheetDialog;
import ui.giftcard.ConsumeGiftCardLambda;
import ui.giftcard.PhoneInputFragment;
import ui.giftcard.PhoneInputState;

public final class MixedClickListener implements View.OnClickListener {
    // Selects which click action this listener performs on the target.
    public final int caseId;
    /**
     * Receiver of the chosen action; its runtime type must match the cast made by the case that
     * caseId selects.
     */
    public final Object target;

    /**
     * Stores both values unchecked, so nothing tests whether the target suits the case id until a
     * click arrives.
     */
    public MixedClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (caseId) {
            case 0:
                SettingActivity settingActivity = (SettingActivity) target;
                Intent intent = new Intent(settingActivity, UserListActivity.class);
                // The integer extra under list_type selects which list the started screen shows;
                // the default branch of NavigationClickListener uses 5 for the same key.
                intent.putExtra("list_type", 4);
                settingActivity.startActivity(intent);
                break;
            case 1:
                ((UserListActivity) target).getOnBackPressedDispatcher().onBackPressed();
                break;
            case 2:
                PostViewHolder postViewHolder = (PostViewHolder) target;
                PostItemBinding postItemBinding = postViewHolder.binding;
                Context context = postItemBinding.root.getContext();
                ConstraintLayout constraintLayout = postItemBinding.root;
                // A new popup is built on every click; its layout is inflated against the item
                // root so layout parameters resolve, with attachToRoot false so the view is not
                // added to the list item.
                PopupWindow popupWindow = new PopupWindow(context);
                popupWindow.setContentView(LayoutInflater.from(context).inflate(2131558583, constraintLayout, false));
                ((TextView) popupWindow.getContentView().findViewById(2131362469)).setText(2131952163);
                // Color 0 is fully transparent, so only the inflated content is visible around the
                // anchor.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setOutsideTouchable(true);
                // Anchors the popup below the clicked view, not below the item root.
                popupWindow.showAsDropDown(v);
                // The interceptor is set after showing and is handed the popup itself, so it can
                // act on that window.
                popupWindow.setTouchInterceptor(new PopupDismissTouchListener(popupWindow));
                break;
            case 3:
                ActivityHolder activityHolder = (ActivityHolder) target;
                UserProfileActivity userProfileActivity = activityHolder.activity;
                // The rating dialog is built from the user currently held by the profile
                // activity's view model and shown under the tag rate_profile.
                new RatingProfileFragment(userProfileActivity.getViewModel().getUser())
                        .show(userProfileActivity.getSupportFragmentManager(), "rate_profile");
                break;
            case 4:
                ActionSheetFragment actionSheetFragment = (ActionSheetFragment) target;
                // The camera choice reaches the callback before the sheet is dismissed, while it
                // is still attached.
                actionSheetFragment.listener.invoke(PickerSource.Camera);
                actionSheetFragment.dismiss();
                break;
            case 5:
                PostMoreBottomSheetDialog postMoreBottomSheetDialog = (PostMoreBottomSheetDialog) target;
                postMoreBottomSheetDialog.listener.onFollow(postMoreBottomSheetDialog.post);
                postMoreBottomSheetDialog.dismiss();
                break;
            case 6:
                PlaybackControlView playbackControlView = (PlaybackControlView) target;
                // With a bound service the click sends ACTION_MUTE to SnapService through
                // startService; with no service the control hides itself (8 is View.GONE).
                if (playbackControlView.service != null) {
                    Intent intent2 = new Intent(playbackControlView.getContext(), SnapService.class);
                    intent2.setAction("ACTION_MUTE");
                    playbackControlView.getContext().startService(intent2);
                } else {
                    playbackControlView.setVisibility(8);
                }
                break;
            case 7:
                ConfirmDialog confirmDialog = (ConfirmDialog) target;
                confirmDialog.listener.invoke();
                confirmDialog.dismiss();
                break;
            case 8:
                ConsentDialog consentDialog = (ConsentDialog) target;
                // This button reports consent as true before the dialog closes.
                consentDialog.onResult.invoke(Boolean.TRUE);
                consentDialog.dismiss();
                break;
            case 10:
                PhoneInputFragment phoneInputFragment = (PhoneInputFragment) target;
                // The input is trimmed first, so leading or trailing spaces neither count toward
                // the length nor reach the request.
                String number = StringsKt.trim((CharSequence) phoneInputFragment.getBinding().phoneInput.getText().toString()).toString();
                // Both bounds of the second test are 10, so only exactly ten characters pass; for
                // example " 0123456789 " trims to length 10 and is sent, while 9 or 11 characters
                // show the second toast.
                if (number.length() == 0) {
                    ViewUtilsKt.showFragmentToast(phoneInputFragment, 2131951805);
                } else if (number.length() >= 10 && number.length() <= 10) {
                    PhoneInputState value = (PhoneInputState) phoneInputFragment.state.getValue();
                    // Redemption runs as a coroutine in the state's view model scope, so it
                    // continues after this click returns.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsumeGiftCardLambda(value, number, null));
                } else {
                    ViewUtilsKt.showFragmentToast(phoneInputFragment, 2131951728);
                }
                break;
            case 11:
                EditPostActivity editPostActivity = (EditPostActivity) target;
                RelativeLayout relativeLayout = editPostActivity.getBinding().root;
                // Shows a hint popup over the activity root, anchored to the clicked view; case 13
                // shows the same text on the new post screen.
                PopupHelper.showPopup(editPostActivity, 2131952085, relativeLayout, v);
                break;
            case 12:
                EditProfileActivity editProfileActivity = (EditProfileActivity) target;
                // When the view model is not editable the click does nothing.
                if (editProfileActivity.getViewModel().editable) {
                    String trimmedText = CoroutineUtils.getTrimmedText(editProfileActivity.getBinding().bioInput);
                    // The bio must be non-empty and at least 3 characters after trimming; "ab" has
                    // length 2 and shows the second toast, while "abc" passes.
                    if ("".equals(trimmedText)) {
                        ViewUtilsKt.showToast(editProfileActivity, 2131951845);
                    } else if (trimmedText.length() < 3) {
                        ViewUtilsKt.showToast(editProfileActivity, 2131952026);
                    } else {
                        // The bio is stored before the username is checked, so a later username
                        // failure still leaves the new bio on the view model.
                        editProfileActivity.getViewModel().bio = trimmedText;
                        String trimmedText2 = CoroutineUtils.getTrimmedText(editProfileActivity.getBinding().usernameInput);
                        // The username needs at least 5 trimmed characters and fails with the same
                        // toast as an empty bio; "abcd" (4) fails, "abcde" passes.
                        if ("".equals(trimmedText2) || trimmedText2.length() < 5) {
                            ViewUtilsKt.showToast(editProfileActivity, 2131951845);
                        } else {
                            EditProfileViewModel viewModel = editProfileActivity.getViewModel();
                            viewModel.username = trimmedText2;
                            // The ghost flag is copied from the checkbox only after both text
                            // fields pass.
                            editProfileActivity.getViewModel().ghost = editProfileActivity.getBinding().ghostCheck.isChecked();
                            ViewUtilsKt.hideKeyboard(editProfileActivity);
                            EditProfileViewModel viewModel2 = editProfileActivity.getViewModel();
                            // A picked picture without an uploaded one is uploaded first; otherwise the profile is saved directly.
                            if (!"".equals(viewModel2.imagePath) && "".equals(viewModel2.imageUrl)) {
                                if (viewModel2.uploading) {
                                    // While an upload is in progress the save is only flagged as
                                    // queued, so no second upload starts.
                                    viewModel2.profileSaveQueued = true;
                                } else {
                                    viewModel2.uploadProfilePicture(new File(viewModel2.imagePath));
                                }
                            } else {
                                // Reached when no local picture is pending or it already has a
                                // URL, so the profile edit launches at once in the view model
                                // scope.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaybeEditProfileContinuation(viewModel2, null));
                            }
                        }
                    }
                }
                break;
            case 13:
                NewPostActivity newPostActivity = (NewPostActivity) target;
                RelativeLayout relativeLayout2 = newPostActivity.getBinding().root;
                PopupHelper.showPopup(newPostActivity, 2131952085, relativeLayout2, v);
                break;
            // Every id not listed above, 9 included, lands here and needs a PostDetailActivity
            // target; going through the dispatcher lets registered back callbacks handle the press
            // first.
            default:
                ((PostDetailActivity) target).getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
