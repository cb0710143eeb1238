/*
 * Action run when a marker's time has passed: it closes the marker's info window and shows a toast
 * saying so in the activity.
 */
package app.home;

import android.os.RemoteException;

import app.ui.ViewUtilsKt;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.torletor.memorial.R;
import com.torletor.memorial.ui.view.home.HomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoteCallAction implements Function0 {
   public final Marker controller;
   public final HomeActivity activity;

   public RemoteCallAction(Marker controller, HomeActivity activity) {
      this.controller = controller;
      this.activity = activity;
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      Marker marker = this.controller;

      // Hiding the window first keeps it from showing content that no longer applies while the
      // toast appears.
      marker.hideInfoWindow();
      ViewUtilsKt.showToast(this.activity, R.string.marker_time_passed);
      return Unit.INSTANCE;
   }
}
