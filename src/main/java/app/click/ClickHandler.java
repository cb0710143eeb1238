/*
 * Routes view clicks from many screens through one listener. Each instance holds a target and a
 * kind, and onClick casts the target to the class that kind expects before acting on it. Most
 * branches open a screen, show a dialog or close something. The gift points, phone verification
 * and registration branches also validate input and then start work in their view model's
 * coroutine scope. Kinds with no case of their own, 1 and any value above 19, reach the default
 * registration branch, and a target of the wrong class fails with ClassCastException.
 */
package app.click;

import app.binding3.ViewBindingFactory;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.dialog.ErrorDialog;
import app.dialog.MessageDialog;
import app.feed.PostActionListener;
import app.gift.GiftPointsAction;
import app.gift.GiftPointsFragment;
import app.gift.GiftPointsState;
import app.gift.GiftPointsViewModel;
import app.location.tracking.PopupHelper;
import app.phoneverify.PhoneVerifyViewModel;
import app.phoneverify.SendVerificationCodeAction;
import app.playlists.UserPlaylistsBottomSheet;
import app.post.adapter.ActivityHolder;
import app.post.adapter.ContextOwner;
import app.post.adapter.ContextHolder;
import app.post.adapter.ImageViewHolder;
import app.rating.RatingProfileFragment;
import app.ui.ViewUtilsKt;
import app.ui.updateplaylist.UpdatePlaylistDialog;
import setuserinfo.CreateUserJob;
import setuserinfo.SetUserInfoViewModel;
import app.util.CoroutineUtils;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.maps.GoogleMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import post_more.PostMoreBottomSheetDialog;

import com.torletor.memorial.domain.model.UserProfile;
import com.torletor.memorial.ui.view.contacts.ContactActivity;
import com.torletor.memorial.ui.view.edit_post.EditPostActivity;
import com.torletor.memorial.ui.view.explore.ExploreActivity;
import com.torletor.memorial.ui.view.explore_search.ExploreSearchActivity;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.new_post.NewPostActivity;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;
import com.torletor.memorial.ui.view.profile.ProfileActivity;
import com.torletor.memorial.ui.view.register.phone_verify.PhoneVerifyActivity;
import com.torletor.memorial.ui.view.register.set_user_info.SetUserInfoActivity;
import com.torletor.memorial.ui.view.setting.SettingActivity;

/**
 * Click listener that performs one of several actions on {@code target},
 * selected by {@code kind}.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Chooses the branch in onClick and so fixes which class target must be.
     */
    public final int kind;
    public final Object target;

    /**
     * The target is stored as a plain Object; nothing checks it against kind until the click
     * arrives.
     */
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // SettingActivity
                SettingActivity activity = (SettingActivity) target;
                ConfirmDialog dialog = new ConfirmDialog(new SettingBindingFactory(activity, 1));
                dialog.show(activity.getSupportFragmentManager());
                break;
            }
            case 2: {
                // ImageViewHolder
                ImageViewHolder holder = (ImageViewHolder) target;
                ((PostActionListener) holder.listener).onRatingClick(holder.getBindingAdapterPosition());
                break;
            }
            case 3: {
                // ContextHolder
                ContextHolder holder = (ContextHolder) target;
                holder.activity.openUserList(1);
                break;
            }
            case 4: {
                // ContextOwner
                ContextOwner owner = (ContextOwner) target;
                Context context = owner.context;
                context.startActivity(new Intent(context, ProfileActivity.class));
                break;
            }
            case 5: {
                // ActivityHolder
                ActivityHolder holder = (ActivityHolder) target;
                FragmentActivity activity = holder.activity;
                BaseDialog dialog = new app.dialog.PermissionDialog(new ViewBindingFactory(activity, 0));
                dialog.show(activity.getSupportFragmentManager());
                break;
            }
            case 6: {
                // PostMoreBottomSheetDialog
                PostMoreBottomSheetDialog dialog = (PostMoreBottomSheetDialog) target;
                // The post is reported to the listener before the sheet is dismissed.
                dialog.listener.onReport(dialog.post);
                dialog.dismiss();
                break;
            }
            case 7: {
                // UserPlaylistsBottomSheet
                UserPlaylistsBottomSheet sheet = (UserPlaylistsBottomSheet) target;
                sheet.dismiss();
                break;
            }
            case 8: {
                // MessageDialog
                MessageDialog dialog = (MessageDialog) target;
                dialog.dismiss();
                break;
            }
            case 9: {
                // ErrorDialog
                ErrorDialog dialog = (ErrorDialog) target;
                dialog.dismiss();
                break;
            }
            case 10: {
                // GiftPointsFragment
                GiftPointsFragment fragment = (GiftPointsFragment) target;
                // An empty string, exactly "0", or any non-digit character shows the error toast
                // and sends nothing. For example "15" passes, while "-3" or "1.5" is rejected.
                String text = fragment.getBinding().pointsInput.getText().toString();
                if (text.length() == 0 || text.equals("0") || !TextUtils.isDigitsOnly(text)) {
                    ViewUtilsKt.showFragmentToast(fragment, (int) (2131951807));
                } else {
                    GiftPointsViewModel vm = (GiftPointsViewModel) fragment.viewModel.getValue();
                    int points;
                    try {
                        // Digits alone can still exceed Integer.MAX_VALUE, as with "99999999999".
                        // parseInt then throws, the same toast is shown, and the state is left
                        // untouched.
                        points = Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                        ViewUtilsKt.showFragmentToast(fragment, 2131951807);
                        break;
                    }
                    MutableStateFlow stateFlow = vm.state;
                    boolean success;
                    // Compare-and-set loop: the state is read, copied and swapped only if no other
                    // writer changed it in the meantime. Otherwise it rereads and retries, so a
                    // concurrent update is never overwritten.
                    do {
                        Object oldState = stateFlow.getValue();
                        GiftPointsState oldState2 = (GiftPointsState)oldState;
                        GiftPointsState copy = GiftPointsState.copy(oldState2, null, null, 13);
                        success = stateFlow.compareAndSet(oldState, copy);
                    } while(!success);
                    // The transfer runs as GiftPointsAction in the view model's scope with the
                    // parsed points, only after the state update has succeeded.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GiftPointsAction(vm, points, null));
                }
                break;
            }
            case 11: {
                // RatingProfileFragment
                RatingProfileFragment fragment = (RatingProfileFragment) target;
                UserProfile profile = fragment.profile;
                // profile must already be set; a null here throws NullPointerException.
                Intrinsics.checkNotNull(profile);
                // The toast is shown only when getMyProfileRate() is above zero; at zero or below,
                // the click does nothing.
                if (profile.getMyProfileRate() > 0) {
                    Context context = fragment.getBinding().root.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    String string = context.getString((int) (2131952096));
                    Toast.makeText(context, string, 0).show();
                }
                break;
            }
            case 12: {
                // UpdatePlaylistDialog
                UpdatePlaylistDialog dialog = (UpdatePlaylistDialog) target;
                dialog.dismiss();
                break;
            }
            case 13: {
                // ContactActivity
                ((ContactActivity) target).finish();
                break;
            }
            case 14: {
                // EditPostActivity
                EditPostActivity activity = (EditPostActivity) target;
                // Routes the click through the back-press dispatcher, so any registered back
                // callbacks run instead of the activity simply finishing.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 15: {
                // ExploreActivity
                ExploreActivity activity = (ExploreActivity) target;
                activity.startActivity(new Intent(activity, ExploreSearchActivity.class));
                // Both explore transitions replace the default activity animation with the
                // platform fade in and fade out.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            case 16: {
                // HomeActivity
                HomeActivity activity = (HomeActivity) target;
                activity.startActivity(new Intent(activity, ExploreActivity.class));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            case 17: {
                // NewPostActivity: toggles the map type between 1 and 2
                NewPostActivity activity = (NewPostActivity) target;
                GoogleMap map = activity.mMap;
                if (map == null) {
                    // An unset mMap throws through this Kotlin helper, so the throw after it is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mMap");
                    throw null;
                }
                // Any type other than 2 becomes 2, and type 2 becomes 1. So 1 gives 2, 2 gives 1,
                // and 3 gives 2.
                int newType = map.getMapType();
                if (newType == 1 || newType != 2) {
                    newType = 2;
                } else {
                    newType = 1;
                }
                map.setMapType(newType);
                break;
            }
            case 18: {
                // PostDetailActivity
                PostDetailActivity activity = (PostDetailActivity) target;
                RelativeLayout root = activity.getBinding().root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // The clicked view anchors the popup, so it must be non-null; the binding root is
                // passed along with it.
                Intrinsics.checkNotNull(view);
                PopupHelper.showPopup(activity, 2131952163, root, view);
                break;
            }
            case 19: {
                // PhoneVerifyActivity
                PhoneVerifyActivity activity = (PhoneVerifyActivity) target;
                PhoneVerifyViewModel vm = activity.getViewModel();
                // Nothing is sent unless the view model already marks the number valid; otherwise
                // only a toast is shown.
                if (vm.phoneValid) {
                    String formatted = activity.getBinding().phoneInput.getFormattedFullNumber();
                    Intrinsics.checkNotNullExpressionValue(formatted, "getFormattedFullNumber(...)");
                    // All spaces are removed, so "+1 555 010 0200" becomes "+15550100200".
                    String phoneVerify = formatted.replace(" ", "");
                    // The progress bar shows even when canSendCode is false, in which case no new
                    // request starts.
                    activity.getBinding().progressBar.showProgressBar();
                    PhoneVerifyViewModel vm2 = activity.getViewModel();
                    if (vm2.canSendCode) {
                        // The flag is cleared before the launch, so further taps start no second
                        // send while it stays false.
                        vm2.canSendCode = false;
                        BuildersKt.launch(ViewModelKt.getViewModelScope(vm2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendVerificationCodeAction(vm2, phoneVerify, null));
                    }
                    ViewUtilsKt.hideKeyboard(activity);
                } else {
                    ViewUtilsKt.showToast(activity, (int) (2131952062));
                }
                break;
            }
            // Reached for kind 1 and for every kind above 19. Nothing happens unless canRegister
            // is true.
            default: {
                // SetUserInfoActivity
                SetUserInfoActivity activity = (SetUserInfoActivity) target;
                SetUserInfoViewModel svm = activity.getViewModel();
                if (svm.canRegister) {
                    // The last-name length check runs first, so an empty or short last name such
                    // as "Lee" (3 characters) gets the first toast. The next check can then only
                    // be met by an empty first name.
                    if (activity.getBinding().lastNameInput.getText().toString().length() < 5) {
                        ViewUtilsKt.showToast(activity, (int) (2131952206));
                    } else if (activity.getBinding().firstNameInput.getText().toString().length() == 0 || activity.getBinding().lastNameInput.getText().toString().length() == 0) {
                        ViewUtilsKt.showToast(activity, (int) (2131951845));
                    } else {
                        ViewUtilsKt.hideKeyboard(activity);
                        SetUserInfoViewModel vm = activity.getViewModel();
                        // The trimmed names and the terms checkbox state are copied into the view
                        // model before either registration path starts.
                        String trimmed = CoroutineUtils.getTrimmedText(activity.getBinding().firstNameInput);
                        Intrinsics.checkNotNullParameter(trimmed, "<set-?>");
                        vm.firstName = trimmed;
                        String lastName = CoroutineUtils.getTrimmedText(activity.getBinding().lastNameInput);
                        Intrinsics.checkNotNullParameter(lastName, "<set-?>");
                        vm.lastName = lastName;
                        vm.acceptedTerms = activity.getBinding().termsCheckBox.isChecked();
                        // A non-empty displayName takes the picture path. While an upload is in
                        // progress only pictureUploaded is set; otherwise the file at the path
                        // held in username is uploaded. No CreateUserJob is launched in this
                        // branch.
                        if (!Intrinsics.areEqual(vm.displayName, "")) {
                            boolean uploading = vm.uploadingPicture;
                            String photoPath = vm.username;
                            if (uploading) {
                                vm.pictureUploaded = true;
                            } else {
                                vm.uploadProfilePicture(new java.io.File(photoPath));
                            }
                        } else if (vm.canRegister) {
                            // With an empty displayName the user is created directly. canRegister
                            // is cleared first, so repeated taps stop at the outer check.
                            vm.canRegister = false;
                            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateUserJob(vm, null));
                        }
                    }
                }
                break;
            }
        }
    }
}
