/*
 * Finds the markers near a clicked one and either opens the single match or shows a detail sheet
 * listing all matches. It gathers the visible, hidden and tracked markers from the activity's
 * MapMarkerManager and keeps those whose latitude and longitude both lie within toleranceDegrees
 * of the clicked position, a square box rather than a circle.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;

import kotlin.collections.CollectionsKt;


import app.click.ActionHandler;
import app.home.ResolutionFailureListener;
import app.location.tracking.MapMarkerManager;
import app.ui.fragments.BaseBottomSheetFragment;
import app.ui.fragments.MarkerDetailFragment;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.torletor.memorial.ui.view.home.HomeActivity;

import java.util.ArrayList;


import com.google.android.gms.maps.model.Marker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Marker click handler of the home map; it returns whether the click was handled.
 */
public final class OnMarkerClickStub implements GoogleMap.OnMarkerClickListener {
    public final ResolutionFailureListener owner;

    public OnMarkerClickStub(ResolutionFailureListener resolutionFailureListener) {
        this.owner = resolutionFailureListener;
    }

    @Override
    public final boolean onMarkerClick(Marker clicked) {
        ResolutionFailureListener resolutionFailureListener = this.owner;
        boolean active = HomeActivity.isResumed;
        HomeActivity activity = resolutionFailureListener.activity;
        MapMarkerManager mapMarkerManager = activity.callbackQueue;
        LatLng position = clicked.getPosition();
        Intrinsics.checkNotNullExpressionValue(position, "getPosition(...)");
        // A marker present in more than one list is added once per list, so it can make the match
        // count exceed one.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(mapMarkerManager.markerList);
        arrayList.addAll(mapMarkerManager.hiddenMarkers);
        arrayList.addAll(mapMarkerManager.trackedMarkers);
        // markers lying within the tolerance of the clicked one
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            Marker marker = (Marker) obj;
            // Both differences must be strictly below the tolerance; with tolerance 0.001 and a
            // click at 10.0, 20.0, a marker at 10.0005, 20.0002 matches, while one at 10.002, 20.0
            // does not.
            if (Math.abs(marker.getPosition().latitude - position.latitude) < mapMarkerManager.toleranceDegrees && Math.abs(marker.getPosition().longitude - position.longitude) < mapMarkerManager.toleranceDegrees) {
                arrayList2.add(obj);
            }
        }
        // No match at all, such as a clicked marker absent from every list, leaves the click to
        // the map.
        if (!arrayList2.isEmpty()) {
            if (arrayList2.size() == 1) {
                activity.onMarkerClicked((Marker) CollectionsKt.first(arrayList2));
            } else {
                // Several matches open a MarkerDetailFragment listing them, with an ActionHandler
                // built on the activity.
                BaseBottomSheetFragment markerDetailFragment = new MarkerDetailFragment(arrayList2, new ActionHandler(activity, 4));
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                markerDetailFragment.showWithTimestamp(supportFragmentManager);
            }
            // true tells the map the click was consumed, so its default marker behaviour does not
            // run.
            return true;
        }
        // false leaves the click to the map's default behaviour.
        return false;
    }
}
