/*
 * Click listener for three home toolbar actions, picked by an action id. Id 0 shows the phone
 * input dialog, id 1 opens notifications, and any other id closes the bottom sheet and, if a last
 * location is known, opens an audio file picker for a new playlist.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import app.dialog.BaseDialog;
import app.ui.ViewUtilsKt;
import com.torletor.memorial.R;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.notification.NotificationActivity;
import ui.giftcard.PhoneInputFragment;

public final class ToolbarClickListener implements View.OnClickListener {
   public final int actionId;
   public final HomeActivity activity;

   public ToolbarClickListener(HomeActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      HomeActivity activity = this.activity;
      switch (this.actionId) {
         case 0: {
            boolean resumed = HomeActivity.isResumed;
            // A new dialog instance is built for every click and shown through the activity's
            // support fragment manager.
            BaseDialog dialog = new PhoneInputFragment();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            dialog.show(fragmentManager);
            break;
         }
         case 1: {
            boolean resumed = HomeActivity.isResumed;
            activity.startActivity(new Intent(activity, NotificationActivity.class));
            break;
         }
         // Catches every id other than 0 and 1.
         default: {
            boolean resumed = HomeActivity.isResumed;
            // The sheet is closed before either outcome, so it is closed even when the toast is
            // shown instead of the picker.
            activity.resetBottomSheet();
            // The audio picker opens only once the user's location is known (the playlist is
            // created there). Otherwise a toast says so.
            if (activity.getLocationHelper().lastLocation != null) {
               // The MIME type limits the picker to MPEG audio files; the chosen file comes back
               // through galleryLauncher's result callback.
               activity.galleryLauncher.launch("audio/mpeg");
            } else {
               ViewUtilsKt.showToast(activity, R.string.selection_is_empty);
            }
         }
      }
   }
}
