/*
 * Wraps a remote map delegate and forwards marker, camera, map type, UI settings and camera-move
 * calls to it. Every remote call turns a RemoteException into the unchecked
 * RuntimeRemoteException, so callers need no checked exception handling. The UI settings wrapper
 * is the only state kept beyond the delegate.
 */
package app.map;

import core.RuntimeRemoteException;

import markers.AdvancedMarker;
import markers.Marker;
import markers.MarkerOptions;

import remote.RemoteMarker;

import support.RegexMatch;

import checks.Checks;

import dynamic.ObjectHandle;

import delegate.IGoogleMapDelegate;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.HashMap;

public final class MapWrapper {
    public final IGoogleMapDelegate delegate;
    public RegexMatch cachedUiSettings;

    public MapWrapper(IGoogleMapDelegate mapDelegate) {
        new HashMap<>();
        new HashMap<>();
        Checks.checkNotNull(mapDelegate);
        this.delegate = mapDelegate;
    }

    public final Marker addMarker(MarkerOptions markerOptions) {
        try {
            RemoteMarker markerDelegate = this.delegate.addMarker(markerOptions);
            // A null result from the delegate gives null instead of a marker.
            if (markerDelegate != null) {
                // markerType 1 yields an AdvancedMarker, and any other type yields a plain Marker.
                if (markerOptions.markerType == 1) {
                    return new AdvancedMarker(markerDelegate);
                }
                return new Marker(markerDelegate);
            }
            return null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The callback's value must be an ObjectHandle, which is passed to the delegate as it is.
     */
    public final void moveCamera(ContinuationCallback continuationCallback) {
        try {
            this.delegate.moveCamera((ObjectHandle) continuationCallback.value);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final CameraPosition getCameraPosition() {
        try {
            return this.delegate.getCameraPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final int getMapType() {
        try {
            return this.delegate.getMapType();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final RegexMatch getUiSettings() {
        try {
            // The settings wrapper is made on the first call and reused afterwards; no lock guards
            // this.
            if (this.cachedUiSettings == null) {
                this.cachedUiSettings = new RegexMatch(this.delegate.getUiSettings());
            }
            return this.cachedUiSettings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setMapType(int i) {
        try {
            this.delegate.setMapType(i);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener onCameraMoveListener) {
        IGoogleMapDelegate mapDelegate = this.delegate;
        try {
            // The listener is wrapped in an OnCameraMoveStub before the delegate receives it.
            mapDelegate.setOnCameraMoveListener(new OnCameraMoveStub(onCameraMoveListener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }
}
