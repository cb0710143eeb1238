/*
 * Failure handler for a Play services task started from the home screen. When the failure can be
 * resolved by the user, it launches the resolution dialog through the activity's result launcher
 * so the result returns to that launcher.
 */
package app.home;

import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.torletor.memorial.ui.view.home.HomeActivity;

public final class ResolutionFailureListener implements OnFailureListener {
   public final HomeActivity activity;

   public ResolutionFailureListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override // com.google.android.gms.tasks.OnFailureListener
   public void onFailure(Exception e) {
      boolean resumed = HomeActivity.isResumed;
      // Failures that cannot be resolved are ignored here, with no message or retry.
      if (e instanceof ResolvableApiException) {
         ActivityResultLauncher<IntentSenderRequest> launcher = this.activity.resolutionLauncher;
         PendingIntent pendingIntent = ((ResolvableApiException)e).getResolution();
         IntentSender intentSender = pendingIntent.getIntentSender();
         // The fill-in intent is null and both flag arguments are 0, so the resolution intent is
         // sent as provided.
         launcher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
      }
   }
}
