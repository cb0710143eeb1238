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

import app.push.ServiceBinder;
import app.push.TokenRequest;
import app.push.TopicSync;
import app.util.Intrinsics;
import app.tasks.CompletionCallback;
import app.tasks.SuccessCallback;
import app.tasks.Task;
import app.tasks.TaskCallback;
import app.tasks.Tasks;
import app.sync.SyncGuard;
import app.result.ActivityResult;
import app.result.ActivityResultCallback;
import app.io.CoreJceHelper;
import app.registry.MapEventRunnable;
import app.scheduling.SyncTask;
import app.transport.SyncItem;
import app.ui.ViewUtilsKt;

/**
 * Several single-method callbacks share this class. The type of target depends on which interface
 * method is called, and handlerId picks the branch in onTaskResult.
 */
public final class CallbackAdapter implements Action1, CompletionCallback, SyncGuard.TaskTrigger, ActivityResultCallback, SuccessCallback, TaskCallback {
    public final int handlerId;
    public final Object target;

    @Override // com.microsoft.signalr.Action1
    public void invoke(Object obj) {
        UserPointOnMapEvent userPointOnMapEvent = (UserPointOnMapEvent) obj;
        String str = "userUpdatePoint: " + userPointOnMapEvent;
        SignalRClient signalRClient = (SignalRClient) this.target;
        SignalRClient.logMessage(signalRClient, str);
        // The map update runs on the handler's thread, not on the thread that delivered the hub
        // event.
        signalRClient.handler.post(new MapEventRunnable(signalRClient, 2, userPointOnMapEvent));
    }

    public CallbackAdapter(Object obj, int i) {
        this.handlerId = i;
        this.target = obj;
    }

    @Override // app.sync.SyncGuard.TaskTrigger
    public Object execute() {
        SyncTask syncTask = (SyncTask) this.target;
        // Reschedules every context the store returns.
        for (SyncItem syncItem : syncTask.store.loadContexts()) {
            syncTask.scheduler.schedule(syncItem, 1);
        }
        return null;
    }

    @Override // app.tasks.TaskCallback
    public Object onTaskResult(Task task) throws IOException {
        switch (this.handlerId) {
            // Case 1 runs the target and returns an already completed task with a null result.
            case 1:
                ((Runnable) this.target).run();
                return Tasks.forResult(null);
            default:
                // reads the token out of the registration response
                ((TokenRequest) this.target).getClass();
                Bundle bundle = (Bundle) task.getResult();
                // Checked in order: null bundle, registration_id, unregistered, then error. "RST"
                // becomes INSTANCE_ID_RESET, other error text is thrown as is, and a bundle with
                // none of these keys becomes SERVICE_NOT_AVAILABLE.
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String string = bundle.getString("registration_id");
                if (string == null) {
                    // An unregister response returns its value in place of a token.
                    string = bundle.getString("unregistered");
                    if (string == null) {
                        String string2 = bundle.getString("error");
                        if ("RST".equals(string2)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (string2 != null) {
                            throw new IOException(string2);
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return string;
        }
    }

    /**
     * Completes the request whatever the task outcome; the task itself is not read.
     */
    @Override // app.tasks.CompletionCallback
    public void onComplete(Task task) {
        ((ServiceBinder.Request) this.target).result.complete(null);
    }

    @Override // app.tasks.SuccessCallback
    public void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TopicSync topicSync = (TopicSync) obj;
        // A sync is considered only when f.b() holds and the store has a pending operation.
        if (firebaseMessaging.f.b() && topicSync.store.nextOperation() != null) {
            boolean syncRunning;
            // syncRunning is read under the TopicSync monitor, and a running sync is not scheduled
            // a second time.
            synchronized (topicSync) {
                syncRunning = topicSync.syncRunning;
            }
            if (syncRunning) {
                return;
            }
            topicSync.scheduleSync(0L);
        }
    }

    @Override // app.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        try {
            ActivityResult activityResult = (ActivityResult) obj;
            boolean isActive = HomeActivity.isActive;
            Intrinsics.checkNotNullParameter("result", activityResult);
            HomeActivity homeActivity = (HomeActivity) this.target;
            // -1 is Activity.RESULT_OK. A cancel or any other result shows the same toast as a
            // missing crop output.
            if (activityResult.resultCode == -1) {
                Intent intent = activityResult.data;
                Intrinsics.checkNotNull(intent);
                Uri output = UCrop.getOutput(intent);
                // Each crop is copied to its own cache file named with a random UUID, so earlier
                // crops are never overwritten.
                if (output != null) {
                    // copies the cropped image into the cache and opens the new post screen
                    File file = new File(homeActivity.getCacheDir(), UUID.randomUUID() + ".jpg");
                    InputStream inputStream = homeActivity.getContentResolver().openInputStream(output);
                    // A null stream leaves everything unchanged: no file use, no new screen, no
                    // toast.
                    if (inputStream != null) {
                        CoreJceHelper.copy(file, inputStream);
                        inputStream.close();
                        String absolutePath = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue("getAbsolutePath(...)", absolutePath);
                        SelectedImageInfo selectedImageInfo = homeActivity.selectedImageInfo;
                        // selectedImageInfo must be set before the crop result arrives; if it is
                        // null, this throws.
                        Intrinsics.checkNotNull(selectedImageInfo);
                        String type = selectedImageInfo.getType();
                        SelectedImageInfo selectedImageInfo2 = homeActivity.selectedImageInfo;
                        Intrinsics.checkNotNull(selectedImageInfo2);
                        double lat = selectedImageInfo2.getLat();
                        SelectedImageInfo selectedImageInfo3 = homeActivity.selectedImageInfo;
                        Intrinsics.checkNotNull(selectedImageInfo3);
                        double lng = selectedImageInfo3.getLng();
                        int galleryPrice = homeActivity.getViewModel().galleryPrice;
                        Intrinsics.checkNotNullParameter("type", type);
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
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from a method whose interface declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast never fails, the original exception is thrown as is,
        // and no value is ever returned.
        throw (T) thrown;
    }
}
