/*
 * Handles clicks for many screens through one listener class. The constructor's kind picks the
 * action onClick performs, and target is the screen, dialog or view that action works on. Each
 * branch casts target to the type its kind expects, so a kind paired with the wrong target throws
 * ClassCastException. Most branches act at once, such as starting an activity, showing a sheet, or
 * calling a dialog's callback and then dismissing it. Kinds 3 and 12 start coroutines and kind 13
 * starts an upload, while any kind above 13 finishes a posts list activity.
 */
package app.click;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import app.post.adapter.ActivityHolder;

import app.newpost.MessageIdUpdater;

import app.newpost.NewPostState;

import app.newpost.NewPostViewModel;

import app.editpost.EditNewPostJob;

import app.editpost.EditPostViewModel;

import app.dialog.ConfirmDialog;

import app.dialog.DualActionDialog;

import app.dialog.InfoDialog;

import app.dialog.ConsentDialog;

import app.ui.updateplaylist.UpdatePlaylistDialog;

import app.report.PostReportFragment;

import app.playlists.UserPlaylistsBottomSheet;

import app.ui.fragments.BaseBottomSheetFragment;

import post_more.PostMoreBottomSheetDialog;

import explore.search.flows.ShowImportContactsJob;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.torletor.memorial.domain.model.UserProfile;
import com.torletor.memorial.service.SnapService;
import com.torletor.memorial.ui.component.PlaybackControlView;
import com.torletor.memorial.ui.view.edit_post.EditPostActivity;
import com.torletor.memorial.ui.view.edit_profile.EditProfileActivity;
import com.torletor.memorial.ui.view.explore_search.ExploreSearchActivity;
import com.torletor.memorial.ui.view.new_post.NewPostActivity;
import com.torletor.memorial.ui.view.posts_list.PostsListActivity;
import com.torletor.memorial.ui.view.setting.SettingActivity;
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity;

import java.io.File;
import java.util.UUID;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 13 select an action; every other value, including negative ones, finishes the
     * posts list activity.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue;
        int defaultCode;

        switch (kind) {
            case 0: {
                defaultValue = SettingActivity.defaultFlag;
                SettingActivity activity = (SettingActivity) target;

                activity.startActivity(new Intent((Context) activity, EditProfileActivity.class));

                return;
            }
            case 1: {

                ActivityHolder adapter = (ActivityHolder) target;
                UserProfileActivity activity = adapter.activity;

                // The user id is read from the profile at click time, not when the listener was
                // built.
                BaseBottomSheetFragment sheetFragment = new UserPlaylistsBottomSheet(
                        activity.getViewModel().getProfile().getUserId());

                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // Throws NullPointerException with this text if the fragment manager is null,
                // before any sheet is shown.
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");

                sheetFragment.showWithTimestamp(fragmentManager);

                return;
            }
            case 2: {
                PostMoreBottomSheetDialog adapter = (PostMoreBottomSheetDialog) target;
                UserProfile owner = adapter.post.getOwner();
                // The listener is called before dismiss, so if it throws, the sheet stays open.
                adapter.listener.onShowOwner(owner);
                adapter.dismiss();
                return;
            }
            case 3: {
                // Reads the description text at click time and launches the report job in the view
                // model's scope, so the send lasts as long as the view model, not the fragment's
                // view.
                BuildersKt.launch(ViewModelKt.getViewModelScope(((PostReportFragment) target).getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.report.SendReportJob(((PostReportFragment) target).getViewModel(), ((PostReportFragment) target).identifier, ((PostReportFragment) target).getBinding().descriptionInput.getText().toString(), null));
                return;
            }
            case 4: {
                PlaybackControlView adapter = (PlaybackControlView) target;
                SnapService controlService = adapter.service;
                // With no bound service the click does nothing; otherwise the control hides itself
                // before the player is stopped.
                if (controlService != null) {
                    adapter.setVisibility(View.GONE);
                    Log.d(controlService.tag, "stopPlayer");
                    controlService.stopPlayer();
                }
                return;
            }
            case 5: {
                DualActionDialog dualDialog = (DualActionDialog) target;
                // The callback runs before dismiss, so an exception from it leaves the dialog
                // showing.
                dualDialog.listener.invoke();
                dualDialog.dismiss();
                return;
            }

            case 6: {
                ((ConfirmDialog) target).dismiss();
                return;
            }

            case 7: {
                InfoDialog infoDialog = (InfoDialog) target;
                infoDialog.viewBindingFactory.invoke();
                infoDialog.dismiss();
                return;
            }
            case 8: {
                ConsentDialog consentDialog = (ConsentDialog) target;
                // This button always reports false to the consent callback, then closes the
                // dialog.
                consentDialog.onResult.invoke(Boolean.FALSE);
                consentDialog.dismiss();
                return;
            }

            case 9: {

                UpdatePlaylistDialog adapter = (UpdatePlaylistDialog) target;
                com.google.android.gms.maps.GoogleMap map = adapter.mMap;

                if (map != null) {
                    // toggles the map type between 1 and 2
                    int mapType = map.getMapType();
                    // Worked cases: type 1 becomes 2 and type 2 becomes 1. Any other type, such as
                    // 0 or 3, also becomes 2 because switchedType starts at 2.
                    int switchedType = 2;
                    if (mapType != 1) {
                        switchedType = mapType == 2 ? 1 : switchedType;
                    }
                    map.setMapType(switchedType);
                    return;
                }

                // Reached only when mMap is null; the Kotlin helper throws, so the throw null
                // after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mMap");
                throw null;
            }

            case 10: {
                defaultValue = EditPostActivity.UNSET_VALUE;
                EditPostActivity activity = (EditPostActivity) target;

                // When canSubmit is false the click does nothing.
                if (activity.getViewModel().canSubmit) {
                    EditPostViewModel viewModel = activity.getViewModel();
                    String body = activity.getBinding().bodyInput.getText().toString();
                    boolean isEdit = activity.getBinding().checkEdit.isChecked();

                    boolean isLocationPrivate = activity.getBinding().checkLocationPrivate.isChecked();
                    boolean isCommentDisabled = activity.getBinding().checkCommentDisabled.isChecked();
                    boolean isTagFriendsDisabled = activity.getBinding().checkTagFriendsDisabled.isChecked();
                    boolean isIgnoreRanking = activity.getBinding().checkIgnoreRanking.isChecked();

                    String lat;

                    com.google.android.gms.maps.GoogleMap navController = activity.getGoogleMap();
                    if (navController != null) {
                        // The coordinates are the map camera's centre at click time, sent as
                        // decimal strings such as "48.85".
                        lat = String.valueOf(navController.getCameraPosition().target.latitude);
                        com.google.android.gms.maps.GoogleMap matcher = activity.getGoogleMap();
                        if (matcher != null) {
                            String lng = String.valueOf(matcher.getCameraPosition().target.longitude);

                            Intrinsics.checkNotNullParameter(body, "body");
                            Intrinsics.checkNotNullParameter(lat, "lat");
                            Intrinsics.checkNotNullParameter(lng, "lng");
                            // By view id: isCommentDisabled is the comments switch, isTagFriendsDisabled ratings,
                            // isEdit ghost, isLocationPrivate private, isIgnoreRanking only-on-map.
                            viewModel.updatePost(body, isCommentDisabled, isTagFriendsDisabled, isEdit, isLocationPrivate, isIgnoreRanking, lat, lng);


                            return;
                        }
                    }
                    // Reached when either getGoogleMap() call returns null, and throws before
                    // updatePost is called.
                    Intrinsics.throwUninitializedPropertyAccessException("mMap");
                    throw null;
                }

                return;
            }

            case 11: {
                defaultCode = EditProfileActivity.DEFAULT_CODE;
                EditProfileActivity activity = (EditProfileActivity) target;
                com.github.drjacky.imagepicker.ImagePicker.Builder builder = com.github.drjacky.imagepicker.ImagePicker.with(activity);

                // The picker is set to a 1:1 crop and the gallery source, and its intent is then
                // launched through the activity's photoPickerLauncher.
                builder.crop(1.0f, 1.0f);




                builder.provider(com.github.drjacky.imagepicker.constant.ImageProvider.GALLERY);
                Intent galleryIntent = builder.createIntent();

                activity.photoPickerLauncher.launch(galleryIntent);

                return;
            }

            case 12: {
                defaultValue = ExploreSearchActivity.UNSET_VALUE;
                ExploreSearchActivity activity = (ExploreSearchActivity) target;

                // Runs in the activity's lifecycle scope, so the job is cancelled when the
                // activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ShowImportContactsJob(activity, null));

                return;
            }

            case 13: {
                defaultValue = NewPostActivity.DEFAULT_VALUE;
                NewPostActivity activity = (NewPostActivity) target;
                NewPostViewModel viewModel = activity.getViewModel();

                // draftTitle is used as a file path, and the uploaded name reuses that file's
                // extension.
                String draftFilePath = viewModel.draftTitle;
                File draftFile = new File(draftFilePath);

                int myUserId = viewModel.myProfile.getFollowers();
                int myProfileId = viewModel.myProfile.getFollowings();
                UUID uuid = UUID.randomUUID();
                long timestamp = System.currentTimeMillis();

                String fileExtension = kotlin.io.FilesKt.getExtension(draftFile);

                // The name joins the followers count, the followings count, the UUID, the
                // millisecond time and the extension with no separators. For example, counts 12
                // and 5 and a .jpg file give "125", then the UUID text, then the time digits, then
                // ".jpg".
                StringBuilder sb = new StringBuilder();
                sb.append(myUserId);
                sb.append(myProfileId);
                sb.append(uuid);
                sb.append(timestamp);

                String fileName = sb.append(".").append(fileExtension).toString();
                String location = viewModel.draftLocation;

                // Both callbacks hold the view model, so the upload result is reported back to it
                // whether the upload succeeds or fails.
                com.torletor.memorial.data.local.db.dao.MultiActionFunction uploadSuccess = new com.torletor.memorial.data.local.db.dao.MultiActionFunction(
                        draftFile, 2, viewModel);
                MessageIdUpdater uploadFailure = new MessageIdUpdater(viewModel);

                // The upload starts on every click of this kind, whatever the hasDraft check below
                // decides.
                viewModel.filesRepository.uploadPostImage(
                        draftFile,
                        fileName,
                        location,
                        (kotlin.jvm.functions.Function1) uploadSuccess,
                        uploadFailure);

                // With a draft the activity submits the post; otherwise the view model is marked
                // navigable and its state is updated.
                if (activity.getViewModel().hasDraft) {
                    activity.submitPost();
                } else {
                    NewPostViewModel activityViewModel = activity.getViewModel();
                    activityViewModel.canNavigate = true;
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow;
                    Object state;
                    // Retries until compareAndSet succeeds, so a state written by another thread
                    // between the read and the set is not lost. Each retry rebuilds the copy from
                    // the newest value.
                    do {
                        stateFlow = activityViewModel.mutableState;
                        state = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(state, NewPostState.copy((NewPostState) state, true, null, null, 62)));
                }
                return;
            }
            default: {
                defaultValue = PostsListActivity.DEFAULT_VALUE;
                ((PostsListActivity) target).finish();
                return;
            }

        }
    }
}
