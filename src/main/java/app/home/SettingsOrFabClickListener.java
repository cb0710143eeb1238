/*
 * Click listener for two home-screen controls, chosen by an action id. Id 0 opens the settings
 * screen; any other id toggles the bottom sheet, collapsing it through resetBottomSheet when open
 * or expanding it and its action buttons when closed.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.setting.SettingActivity;

public final class SettingsOrFabClickListener implements View.OnClickListener {
   public final int actionId;
   public final HomeActivity activity;

   public SettingsOrFabClickListener(HomeActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      HomeActivity activity = this.activity;
      // Only id 0 is matched, so every other id acts as the sheet toggle.
      switch (this.actionId) {
         case 0:
            boolean resumed = HomeActivity.isResumed;
            activity.startActivity(new Intent(activity, SettingActivity.class));
            break;
         default:
            // isSheetExpanded is the single flag that decides the direction of the toggle; the
            // expand branch sets it, and the collapse path is left to resetBottomSheet.
            if (activity.isSheetExpanded) {
               activity.resetBottomSheet();
            } else {
               activity.isSheetExpanded = true;
               // The 45 degree turn of the header icon shows the sheet is open, in step with the
               // flag set above.
               activity.getBinding().sheetHeader.setRotation(45.0F);
               activity.getBinding().mainSheet.setVisibility(View.VISIBLE);
               activity.getBinding().editPost.show();
               activity.getBinding().createPlaylistPost.show();
               // The location button and the list of the user's own items are hidden while the
               // sheet and its two action buttons are shown.
               activity.getBinding().myLocation.setVisibility(View.GONE);
               activity.getBinding().createdByYouListContainer.setVisibility(View.GONE);
            }
      }
   }
}
