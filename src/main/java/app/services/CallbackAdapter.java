/*
 * Bridges two kinds of one-argument callbacks to app objects. As a SignalR Action1, it receives
 * new user map points, logs them and posts them to the client's handler. As an activity result
 * callback, it takes an image crop result, copies the cropped file into the cache and opens the
 * new post screen. That screen gets the image path, type, coordinates and gallery price. The
 * constructor's target must match the role the instance is registered for; a mismatch fails with
 * ClassCastException when the callback fires.
 */
package app.services;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.microsoft.signalr.Action1;
import com.torletor.memorial.domain.model.SelectedImageInfo;
import com.torletor.memorial.domain.model.signalr.UserPointOnMapEvent;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.new_post.NewPostActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import org.apache.commons.io.FileUtils;
import app.registry.MapEventRunnable;
import app.ui.ViewUtilsKt;

/**
 * Several single-method callbacks share this class. The type of target depends on which interface
 * method is called.
 */
public final class CallbackAdapter implements Action1, ActivityResultCallback {
    public final int handlerId;
    public final Object target;

    @Override // com.microsoft.signalr.Action1
    public void invoke(Object obj) {
        UserPointOnMapEvent userPointOnMapEvent = (UserPointOnMapEvent) obj;
        String str = "userUpdatePoint: " + userPointOnMapEvent;
        SignalRClient signalRClient = (SignalRClient) this.target;
        SignalRClient.logMessage(signalRClient, str);
        // The event is handed to the client's handler instead of being processed on the SignalR
        // callback thread, so the work runs on whatever thread that handler serves.
        signalRClient.handler.post(new MapEventRunnable(signalRClient, 2, userPointOnMapEvent));
    }

    public CallbackAdapter(Object obj, int i) {
        this.handlerId = i;
        this.target = obj;
    }

    @Override // app.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        try {
            ActivityResult activityResult = (ActivityResult) obj;
            boolean isActive = HomeActivity.isCreated;
            Intrinsics.checkNotNullParameter(activityResult, "result");
            HomeActivity homeActivity = (HomeActivity) this.target;
            // -1 is Activity.RESULT_OK. A cancelled or failed crop shows the same toast as a
            // missing output URI.
            if (activityResult.getResultCode() == -1) {
                Intent intent = activityResult.getData();
                // An OK result with no Intent throws NullPointerException here.
                Intrinsics.checkNotNull(intent);
                Uri output = UCrop.getOutput(intent);
                if (output != null) {
                    // copies the cropped image into the cache and opens the new post screen
                    File file = new File(homeActivity.getCacheDir(), UUID.randomUUID() + ".jpg");
                    InputStream inputStream = homeActivity.getContentResolver().openInputStream(output);
                    // A null stream from the resolver ends the callback silently: no screen opens
                    // and no toast is shown.
                    if (inputStream != null) {
                        try {
                            FileUtils.copyToFile(inputStream, file);
                        } finally {
                            inputStream.close();
                        }
                        String absolutePath = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                        SelectedImageInfo selectedImageInfo = homeActivity.selectedImageInfo;
                        // selectedImageInfo must be non-null on the activity by the time the
                        // result arrives, or each of these checks throws.
                        Intrinsics.checkNotNull(selectedImageInfo);
                        String type = selectedImageInfo.getType();
                        SelectedImageInfo selectedImageInfo2 = homeActivity.selectedImageInfo;
                        Intrinsics.checkNotNull(selectedImageInfo2);
                        double lat = selectedImageInfo2.getLat();
                        SelectedImageInfo selectedImageInfo3 = homeActivity.selectedImageInfo;
                        Intrinsics.checkNotNull(selectedImageInfo3);
                        double lng = selectedImageInfo3.getLng();
                        int galleryPrice = homeActivity.getViewModel().galleryPrice;
                        Intrinsics.checkNotNullParameter(type, "type");
                        Bundle bundle = new Bundle();
                        bundle.putString("photo_uri", absolutePath);
                        bundle.putString("type", type);
                        bundle.putDouble("lat", lat);
                        bundle.putDouble("lng", lng);
                        bundle.putInt("send_from_gallery_price", galleryPrice);
                        Intent intent2 = new Intent(homeActivity, NewPostActivity.class);
                        intent2.putExtras(bundle);
                        homeActivity.startActivity(intent2);
                    }
                } else {
                    ViewUtilsKt.showToast(homeActivity, 2131951816);
                }
            } else {
                ViewUtilsKt.showToast(homeActivity, 2131951816);
            }
        } catch (Throwable thrown) {
            // Checked IOExceptions from the file and stream work pass through unchanged, because
            // onActivityResult cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from a method whose interface declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
