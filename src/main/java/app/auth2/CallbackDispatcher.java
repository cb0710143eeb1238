/*
 * Routes four kinds of callback through one class. Each instance holds a target, and every
 * callback casts that target to the one type it serves, so an instance works only for the callback
 * that matches its target. A completed code entry starts verification, a hub error drops the
 * SignalR connection and schedules a reconnect, a picked image becomes the user-info profile
 * picture, and a star change either submits a profile rating or restores the stored one.
 */
package app.auth2;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;




import com.google.firebase.messaging.FirebaseMessaging;
import com.microsoft.signalr.Action2;
import com.microsoft.signalr.HubConnection;
import com.torletor.memorial.domain.model.UserProfile;
import com.torletor.memorial.ui.view.register.set_user_info.SetUserInfoActivity;
import com.torletor.memorial.util.customView.custom_ratingbar.BaseRatingBar;
import com.torletor.memorial.util.customView.otpView.OtpView;
import com.torletor.memorial.ui.view.register.verify_code.CodeVerifyActivity;

import androidx.lifecycle.ViewModelKt;


import kotlin.io.FilesKt;


import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.net.UriKt;



import app.rating.RatingProfileFragment;
import app.rating.RatingViewModel;
import rating.SubmitRatingCoroutine;

import app.services.SignalRClient;


import setuserinfo.SetUserInfoViewModel;



import kotlinx.coroutines.BuildersKt;


import app.view.ViewVisibility;


public final class CallbackDispatcher implements ActivityResultCallback, Action2, BaseRatingBar.RatingChangeListener,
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
            // The flag is dropped before the coroutine is launched, so a second completion that
            // arrives before ready is set true again starts nothing.
            viewModel.ready = false;
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new VerifyCodeCoroutine(viewModel, otp, null));
        }
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        // obj is the error code and obj2 the message, so code 1006 with message "closed" logs "on
        // error: closed 1006".
        Integer code = (Integer) obj;
        SignalRClient.logMessage((SignalRClient) this.target, "on error: " + ((String) obj2) + " " + code);
        HubConnection hubConnection = ((SignalRClient) this.target).hubConnection;
        // The connection is stopped before the field is cleared, and the reconnect is scheduled
        // only once the client holds no connection.
        if (hubConnection != null) {
            hubConnection.stop();
        }
        ((SignalRClient) this.target).hubConnection = null;
        ((SignalRClient) this.target).scheduleReconnect();
    }


    /**
     * Every kind is treated as a profile image result for the user-info screen; the image picker
     * hands back its own results, so no kind here serves it.
     */
    @Override
    public final void onActivityResult(Object obj) {
        Object obj2 = this.target;
        int kind = this.kind;
        switch (kind) {
            default: {
                ActivityResult activityResult3 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult3, "it");
                // -1 is Activity.RESULT_OK; a cancelled pick, or an intent without a data URI,
                // leaves everything unchanged.
                if (activityResult3.getResultCode() == -1) {
                    Intent intent3 = activityResult3.getData();
                    if (intent3 != null) {
                        Uri data2 = intent3.getData();
                        if (data2 != null) {
                            // UriKt.toFile accepts only file-scheme URIs and throws
                            // IllegalArgumentException for any other scheme, such as content URIs.
                            File file = UriKt.toFile(data2);
                            SetUserInfoActivity setUserInfoActivity = (SetUserInfoActivity) obj2;
                            // The copy is named after the source's extension, so a picked
                            // photo.jpg becomes <filesDir>/prof.jpg. copyTo with overwrite true
                            // replaces any earlier file of that name and uses an 8192-byte buffer.
                            File file2 = new File(setUserInfoActivity.getFilesDir() + "/prof." + FilesKt.getExtension(file));
                            FilesKt.copyTo(file, file2, true, 8192);
                            SetUserInfoViewModel viewModel = setUserInfoActivity.getViewModel();
                            String absolutePath = file2.getAbsolutePath();
                            Intrinsics.checkNotNullParameter(absolutePath, "<set-?>");
                            // The view model is given the path of the copy, not the original, and
                            // the upload, the preview and the status indicator all use that same
                            // copy.
                            viewModel.setProfileImagePath(absolutePath);
                            setUserInfoActivity.getViewModel().uploadProfilePicture(file2);
                            com.bumptech.glide.Glide.with(setUserInfoActivity).load(file2).into(setUserInfoActivity.getBinding().profileImage);
                            ViewVisibility.show(setUserInfoActivity.getBinding().uploadStatus);
                        }
                    }
                }
                return;
            }
        }
    }




    @Override
    public final void onRatingChanged(float f) {
        RatingProfileFragment ratingProfileFragment = (RatingProfileFragment) this.target;
        // A rating of one star or more is submitted only while the view model's firstLoad flag is
        // set, and setRatingInteractive(false) is called before the submit coroutine is launched.
        if (f >= 1.0f) {
            if (ratingProfileFragment.getViewModel().firstLoad) {
                ratingProfileFragment.setRatingInteractive(false);
                RatingViewModel viewModel = ratingProfileFragment.getViewModel();
                int userId = ratingProfileFragment.profile.getUserId();
                // The float rating is truncated for submission, so 3.5 stars are sent as 3.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitRatingCoroutine(viewModel, userId, (int) f, null));
            }
        } else if (f < 1.0f) {
            // A value below one star is not accepted: the bar goes back to the profile's stored
            // rate, and checkNotNull throws if the profile is null.
            BaseRatingBar baseRatingBar = ratingProfileFragment.getBinding().ratingBar;
            UserProfile userProfile = ratingProfileFragment.profile;
            Intrinsics.checkNotNull(userProfile);
            baseRatingBar.setRating(userProfile.getProfileRate());
        }
    }
}
