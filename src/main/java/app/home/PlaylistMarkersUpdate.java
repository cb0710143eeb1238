/*
 * Coroutine body that redraws the playlist markers on the home map. It removes the markers left
 * from the last run, then adds one marker per playlist with a shared scaled icon, tagging each
 * with a MapMarkerInfo that carries its index and playlist. A playlist landing within 4 metres of
 * a marker already placed is shifted up to 4 metres along the bearing from that marker, so
 * overlapping points stay tappable. The marker list it fills is owned by the activity's
 * MapMarkerManager and is reused on the next run.
 */
package app.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.RemoteException;

import app.location.tracking.MapMarkerManager;
import app.ui.ViewUtilsKt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.torletor.memorial.R;
import com.torletor.memorial.domain.model.MapMarkerInfo;
import com.torletor.memorial.domain.model.NearestPlaylist;
import com.torletor.memorial.ui.view.home.HomeActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.torletor.memorial.ui.view.home.HomeActivity$observeHomeState$1$1$5$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class PlaylistMarkersUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HomeActivity activity;
   public final List<NearestPlaylist> playlists;

   public PlaylistMarkersUpdate(Continuation continuation, HomeActivity activity, List playlists) {
      super(2, continuation);
      this.activity = activity;
      this.playlists = playlists;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PlaylistMarkersUpdate(continuation, this.activity, this.playlists);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PlaylistMarkersUpdate)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      HomeActivity activity = this.activity;
      GoogleMap map = activity.mMap;
      // The map is assigned asynchronously; running before it is ready throws the
      // uninitialized-property error.
      if (map == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mMap");
         throw null;
      } else {
         activity.getLocationHelper();
         MapMarkerManager markerManager = activity.callbackQueue;
         List<NearestPlaylist> playlists = this.playlists;
         // The same list holds the markers this method adds, so clearing it here is what keeps
         // repeated runs from stacking duplicates.
         ArrayList<Marker> markers = markerManager.hiddenMarkers;
         // Each marker is removed from the map before the list is emptied, otherwise it would stay
         // visible with no reference left.
         if (!markers.isEmpty()) {
            Iterator<Marker> iterator = markers.iterator();

            while(iterator.hasNext()) {
               Marker marker = iterator.next();

               marker.remove();
            }

            markers.clear();
         }

         // checkNotNull throws if the resource cannot be decoded into a bitmap.
         Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_signs);
         Intrinsics.checkNotNull(bitmap);
         int index = 0;
         // Decoded and scaled to 100 by 100 pixels once, then shared by every marker in the loop.
         BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap, 100, 100, false));

         for(Object item : playlists) {
            int nextIndex = index + 1;
            // Guards against the int index wrapping negative in a list with more than
            // Integer.MAX_VALUE items.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }

            NearestPlaylist playlist = (NearestPlaylist)item;
            LatLng position = new LatLng(playlist.getLat(), playlist.getLng());
            Location location = ViewUtilsKt.createLocation(playlist.getLat(), playlist.getLng());
            // The search also sees markers added earlier in this loop, so two playlists at the
            // same spot in one batch are separated too.
            Iterator<Marker> markerIterator = markers.iterator();

            // Look for an existing marker closer than 4 metres to this playlist
            Object nearby;
            while(true) {
               if (markerIterator.hasNext()) {
                  Marker candidate = markerIterator.next();
                  // A strict comparison: a marker exactly 4 metres away does not count as
                  // overlapping.
                  if (!(location.distanceTo(ViewUtilsKt.createLocation(candidate.getPosition().latitude, candidate.getPosition().longitude)) < 4.0F)) {
                     continue;
                  }

                  nearby = candidate;
                  break;
               }

               nearby = null;
               break;
            }

            Marker nearbyMarker = (Marker)nearby;
            if (nearbyMarker != null) {
               // Shift the new marker by a random distance of up to 4 metres from the overlapping one
               float bearing = ViewUtilsKt.createLocation(nearbyMarker.getPosition().latitude, nearbyMarker.getPosition().longitude).bearingTo(location);
               LatLng base = nearbyMarker.getPosition();
               double angle = Math.toRadians(bearing);
               double latRad = Math.toRadians(base.latitude);
               double lngRad = Math.toRadians(base.longitude);
               // Taking the square root of a uniform value spreads offsets evenly over the area of
               // a 4 metre disc instead of bunching them near its centre.
               double distance = Math.sqrt(Math.random()) * 4.0;
               // Dividing by Earth's mean radius in metres gives the angle at Earth's centre; 4 m
               // becomes about 6.28E-7 radians.
               double angularDistance = distance / 6.371E06;
               // Spherical destination-point formula: from the base latitude, a bearing and an
               // angular distance it yields the new latitude, and the next step the longitude.
               double newLat = Math.asin(Math.cos(angle) * (Math.sin(angularDistance) * Math.cos(latRad)) + Math.cos(angularDistance) * Math.sin(latRad));
               double newLng = Math.atan2(
                     Math.cos(latRad) * (Math.sin(angularDistance) * Math.sin(angle)),
                     Math.cos(angularDistance) - Math.sin(newLat) * Math.sin(latRad)
                  )
                  + lngRad;
               position = new LatLng(Math.toDegrees(newLat), Math.toDegrees(newLng));
            }

            MarkerOptions options = new MarkerOptions();
            options.position(position);
            options.icon(icon);
            // addMarker can return null; such a playlist gets no marker and is not tracked for
            // later removal.
            Marker added = map.addMarker(options);
            if (added != null) {
               markers.add(added);
               // The label uses the playlist's position in the input list, so playlist 2 is tagged
               // npl#2 even if an earlier playlist got no marker.
               String label = "npl#" + index;
               added.setTag(new MapMarkerInfo(label, playlist, null));
            }

            index = nextIndex;
         }

         return Unit.INSTANCE;
      }
   }
}
