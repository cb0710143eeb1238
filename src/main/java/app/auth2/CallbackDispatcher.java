package app.auth2;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import activityresult.ActivityResult;
import activityresult.ResultCallback;

import app.bridge.SubscriptionHub;

import cloudmessage.IncomingMessage;

import collections.CollectionUtils;

import com.github.drjacky.imagepicker.ImagePickerActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.microsoft.signalr.Action2;
import com.microsoft.signalr.HubConnection;
import com.torletor.memorial.domain.model.UserProfile;
import com.torletor.memorial.ui.view.register.set_user_info.SetUserInfoActivity;
import com.torletor.memorial.util.customView.custom_ratingbar.BaseRatingBar;
import com.torletor.memorial.util.customView.otpView.OtpView;
import com.torletor.memorial.ui.view.register.verify_code.CodeVerifyActivity;

import app.dispatch2.CoroutineLauncher;

import datastore.StoreOperation;

import fileutil.FileUtils;

import guard.SyncGuard;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kotlinbase.Unit;
import kotlincheck.Intrinsics;
import kotlintext.CharsetConstants;

import app.raltefen.LifecycleScopes;

import listeners.ResultListener;

import picker.GalleryResultHandler;

import app.rating.RatingProfileFragment;
import app.rating.RatingViewModel;
import rating.SubmitRatingCoroutine;

import app.services.SignalRClient;

import sessionevents.SessionEvent;
import sessionevents.SessionEvents;

import setuserinfo.SetUserInfoViewModel;

import tasks.SuccessListener;

import transform.PayloadTransformer;

import uriutil.UriFiles;

import v4.MessageTracker;

import viewutil.ViewVisibility;

import work.Task;

/**
 * Implements several callback interfaces. Each interface method casts target to its own type, so
 * an instance must be built with the target that the called method expects. kind is used only by
 * onActivityResult.
 */
public final class CallbackDispatcher implements Task, ResultCallback, PayloadTransformer, Action2, SyncGuard.Section, BaseRatingBar.RatingChangeListener, SuccessListener, ResultListener,
        OtpView.OnOtpCompletionListener {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    // Kind 0: the code screen's field is full, so the code is verified, once at a time.
    @Override
    public final void onOtpCompleted(String otp) {
        AuthViewModel viewModel = ((CodeVerifyActivity) this.target).getViewModel();
        if (viewModel.ready) {
            viewModel.ready = false;
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new VerifyCodeCoroutine(viewModel, otp, null));
        }
    }

    /**
     * obj is the error code and obj2 the message. An existing connection is stopped and the field
     * cleared before a reconnect is scheduled.
     */
    @Override
    public final void invoke(Object obj, Object obj2) {
        Integer code = (Integer) obj;
        SignalRClient.logMessage((SignalRClient) this.target, "on error: " + ((String) obj2) + " " + code);
        HubConnection hubConnection = ((SignalRClient) this.target).hubConnection;
        if (hubConnection != null) {
            hubConnection.stop();
        }
        ((SignalRClient) this.target).hubConnection = null;
        ((SignalRClient) this.target).scheduleReconnect();
    }

    @Override
    public final Object execute() {
        return ((StoreOperation) this.target).perform();
    }

    /**
     * Kind 1 handles an image picker result. Every other kind is treated as a profile image result
     * for the user-info screen.
     */
    @Override
    public final void onActivityResult(Object obj) {
        Object obj2 = this.target;
        int kind = this.kind;
        switch (kind) {
            case 1: {
                ActivityResult activityResult2 = (ActivityResult) obj;
                GalleryResultHandler handler = ((ImagePickerActivity) obj2).s;
                // Without a handler the result is ignored, including the cancel path.
                if (handler != null) {
                    Intrinsics.e("it", activityResult2);
                    int resultCode = activityResult2.resultCode;
                    ImagePickerActivity imagePickerActivity = handler.activity;
                    int errorRes = 2131951813;
                    // -1 is RESULT_OK. Any other code finishes the picker with result 0 and an
                    // error message in "extra.error".
                    if (resultCode == -1) {
                        Intent intent = activityResult2.data;
                        Unit unit = null;
                        ClipData clipData = intent != null ? intent.getClipData() : null;
                        // Multi-select ClipData takes priority over getData. The list is replaced
                        // on each result, not appended to.
                        if (clipData != null) {
                            handler.selectedUris = new ArrayList<>();
                            int itemCount = clipData.getItemCount();
                            for (int index = 0; index < itemCount; index++) {
                                Uri uri = clipData.getItemAt(index).getUri();
                                ArrayList<Uri> arrayList = handler.selectedUris;
                                Intrinsics.c(arrayList);
                                arrayList.add(uri);
                            }
                            ArrayList<Uri> arrayList2 = handler.selectedUris;
                            Intrinsics.c(arrayList2);
                            imagePickerActivity.r = arrayList2.size();
                            try {
                                int selectedCount = imagePickerActivity.r;
                                // A single item takes the single-image path. Otherwise the whole
                                // list is passed, including an empty one when ClipData has no
                                // items.
                                if (selectedCount == 1) {
                                    ArrayList<Uri> arrayList3 = handler.selectedUris;
                                    Intrinsics.c(arrayList3);
                                    imagePickerActivity.F(CollectionUtils.first(arrayList3), false);
                                } else {
                                    ArrayList<Uri> arrayList4 = handler.selectedUris;
                                    Intrinsics.c(arrayList4);
                                    imagePickerActivity.G(arrayList4);
                                }
                            } catch (IOException unused) {
                                handler.showError(2131951813);
                            }
                            // Marks the ClipData branch as handled, so the single-URI fallback
                            // below is skipped.
                            unit = Unit.INSTANCE;
                        }
                        // Fallback to one URI. A missing URI shows the default error. An
                        // IOException while loading it switches to a different error message.
                        if (unit == null) {
                            Uri data = intent != null ? intent.getData() : null;
                            if (data != null) {
                                try {
                                    imagePickerActivity.r = 1;
                                    imagePickerActivity.F(data, false);
                                    return;
                                } catch (IOException unused2) {
                                    errorRes = 2131951816;
                                }
                            }
                            handler.showError(errorRes);
                            return;
                        }
                        return;
                    }
                    Intent intent2 = new Intent();
                    String string = imagePickerActivity.getString(2131951818);
                    Intrinsics.e("context.getString(R.string.error_task_cancelled)", string);
                    intent2.putExtra("extra.error", string);
                    imagePickerActivity.setResult(0, intent2);
                    imagePickerActivity.finish();
                    return;
                }
                return;
            }
            default: {
                ActivityResult activityResult3 = (ActivityResult) obj;
                Intrinsics.f("it", activityResult3);
                // Anything other than RESULT_OK with a data URI does nothing.
                if (activityResult3.resultCode == -1) {
                    Intent intent3 = activityResult3.data;
                    if (intent3 != null) {
                        Uri data2 = intent3.getData();
                        if (data2 != null) {
                            File file = UriFiles.toFile(data2);
                            SetUserInfoActivity setUserInfoActivity = (SetUserInfoActivity) obj2;
                            // The copy is named "prof." plus the source extension, e.g. an
                            // extension of jpg gives <filesDir>/prof.jpg.
                            File file2 = new File(setUserInfoActivity.getFilesDir() + "/prof." + FileUtils.extension(file));
                            FileUtils.copyTo(file, file2);
                            SetUserInfoViewModel viewModel = setUserInfoActivity.getViewModel();
                            String absolutePath = file2.getAbsolutePath();
                            Intrinsics.f("<set-?>", absolutePath);
                            // The path is stored before the upload starts. The upload and the
                            // preview both use the copy, not the picked file.
                            viewModel.profileImagePath = absolutePath;
                            setUserInfoActivity.getViewModel().uploadProfilePicture(file2);
                            com.bumptech.glide.c_2.b(setUserInfoActivity).g(setUserInfoActivity).o(file2).H(setUserInfoActivity.getBinding().profileImage);
                            ViewVisibility.show(setUserInfoActivity.getBinding().uploadStatus);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onSaveState(Bundle bundle) {
        ((SubscriptionHub) this.target).state.deliver(bundle);
    }

    @Override
    public final void onTokenResult(Object obj) {
        IncomingMessage message = (IncomingMessage) obj;
        // A null message is ignored.
        if (message != null) {
            MessageTracker.track(message.payload);
            ((FirebaseMessaging) this.target).e();
        }
    }

    @Override
    public final Object apply(Object obj) {
        SessionEvent sessionEvent = (SessionEvent) obj;
        String encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent);
        Intrinsics.e("SessionEvents.SESSION_EVENT_ENCODER.encode(value)", encoded);
        // This log text is fixed and does not depend on the event's actual type.
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START");
        byte[] bytes = encoded.getBytes(CharsetConstants.DEFAULT_CHARSET);
        Intrinsics.e("this as java.lang.String).getBytes(charset)", bytes);
        return bytes;
    }

    @Override
    public final void onRatingChanged(float f) {
        RatingProfileFragment ratingProfileFragment = (RatingProfileFragment) this.target;
        // A NaN rating matches neither branch and changes nothing. The rating is truncated when
        // sent, e.g. 3.5 is submitted as 3.
        if (f >= 1.0f) {
            if (ratingProfileFragment.getViewModel().ratingEnabled) {
                // Interaction is disabled before the submit starts, so further changes are not
                // sent while it runs.
                ratingProfileFragment.setRatingInteractive(false);
                RatingViewModel viewModel = ratingProfileFragment.getViewModel();
                int userId = ratingProfileFragment.currentUser.getUserId();
                CoroutineLauncher.launch(LifecycleScopes.scopeOf(viewModel), null, null, new SubmitRatingCoroutine(viewModel, userId, (int) f, null), 3);
            }
        } else if (f < 1.0f) {
            // Below 1, the bar is reset to the profile's stored rate instead of submitting.
            BaseRatingBar baseRatingBar = ratingProfileFragment.getBinding().ratingBar;
            UserProfile userProfile = ratingProfileFragment.profile;
            Intrinsics.c(userProfile);
            baseRatingBar.setRating(userProfile.getProfileRate());
        }
    }
}
