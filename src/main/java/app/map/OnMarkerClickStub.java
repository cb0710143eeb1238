package app.map;

import core.RuntimeRemoteException;

import media.MediaUtils;

import remote.ParcelUtils;
import remote.RemoteMarker;
import remote.RemoteMarkers;
import remote.RemoteStub;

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

import checks.Checks;

import markers.Marker;

import intrinsics.Intrinsics;

/**
 * Binder endpoint for marker clicks; it replies whether the click was handled.
 */
public final class OnMarkerClickStub extends RemoteStub {
    public final ResolutionFailureListener owner;

    public OnMarkerClickStub(ResolutionFailureListener resolutionFailureListener) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
        this.owner = resolutionFailureListener;
    }

    @Override // remote.RemoteStub
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        // Only transaction 1 is handled; other codes are reported as not handled.
        if (i != 1) {
            return false;
        }
        RemoteMarker markerDelegate = RemoteMarkers.asInterface(parcel.readStrongBinder());
        // The marker binder must be the last data in the parcel, and a null marker is rejected.
        ParcelUtils.enforceNoDataAvail(parcel);
        Checks.checkNotNull(markerDelegate);
        ResolutionFailureListener resolutionFailureListener = this.owner;
        boolean active = HomeActivity.isActive;
        HomeActivity activity = resolutionFailureListener.activity;
        MapMarkerManager mapMarkerManager = activity.callbackQueue;
        LatLng position;
        try {
            position = markerDelegate.getPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        Intrinsics.checkNotNullExpressionValue("getPosition(...)", position);
        ArrayList arrayList = new ArrayList();
        // Candidates come from all three of the manager's marker lists.
        arrayList.addAll(mapMarkerManager.markerList);
        arrayList.addAll(mapMarkerManager.hiddenMarkers);
        arrayList.addAll(mapMarkerManager.trackedMarkers);
        // markers lying within the tolerance of the clicked one
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            Marker marker = (Marker) obj;
            // A marker matches when both latitude and longitude lie strictly within
            // toleranceDegrees of the clicked position. With a tolerance of 0.001, an offset of
            // 0.0005 in each matches and 0.001 does not.
            if (Math.abs(marker.getPosition().latitude - position.latitude) < mapMarkerManager.toleranceDegrees && Math.abs(marker.getPosition().longitude - position.longitude) < mapMarkerManager.toleranceDegrees) {
                arrayList2.add(obj);
            }
        }
        if (!arrayList2.isEmpty()) {
            // One match opens that marker directly; several open a detail sheet listing all of
            // them.
            if (arrayList2.size() == 1) {
                activity.onMarkerClicked((Marker) MediaUtils.first(arrayList2));
            } else {
                BaseBottomSheetFragment markerDetailFragment = new MarkerDetailFragment(arrayList2, new ActionHandler(activity, 4));
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue("getSupportFragmentManager(...)", supportFragmentManager);
                markerDetailFragment.showWithTimestamp(supportFragmentManager);
            }
            parcel2.writeNoException();
            // 1 tells the map the click was consumed, so its default marker behaviour does not
            // run.
            parcel2.writeInt(1);
        } else {
            parcel2.writeNoException();
            // 0 leaves the click to the map's default behaviour.
            parcel2.writeInt(0);
        }
        return true;
    }
}
