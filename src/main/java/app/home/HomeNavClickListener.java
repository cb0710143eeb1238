/*
 * Click listener shared by two home-screen controls, chosen by an action id fixed at construction.
 * Id 0 opens the profile screen; any other id toggles the map type on the activity's GoogleMap.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.profile.ProfileActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeNavClickListener implements View.OnClickListener {
   public final int actionId;
   public final HomeActivity activity;

   public HomeNavClickListener(HomeActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      HomeActivity activity = this.activity;
      // Only 0 is matched explicitly, so every other id, not just 1, falls through to the map
      // toggle.
      switch (this.actionId) {
         case 0:
            boolean resumed = HomeActivity.isResumed;
            activity.startActivity(new Intent(activity, ProfileActivity.class));
            // Replaces the default activity animation with a cross-fade.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            break;
         default:
            GoogleMap map = activity.mMap;
            // The map is set asynchronously; a click before it exists throws instead of failing
            // silently later.
            if (map == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mMap");
               throw null;
            }

            // Satellite switches back to normal, any other type switches to satellite
            map.setMapType(map.getMapType() == 2 ? 1 : 2);
      }
   }
}
