/*
 * Receives the remote map-ready call, turns the binder it carries into a map delegate, and passes
 * a MapWrapper around that delegate to the stored callback. Transaction code 1 is the only one it
 * handles.
 */
package app.map;

import remote.ParcelUtils;
import remote.RemoteStub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import delegate.GoogleMapDelegateProxy;
import delegate.IGoogleMapDelegate;

public final class OnMapReadyStub extends RemoteStub {
    public final OnMapReadyCallback callback;

    public OnMapReadyStub(OnMapReadyCallback onMapReadyCallback) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
        this.callback = onMapReadyCallback;
    }

    @Override // remote.RemoteStub
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        // Returning false reports any other code as not handled.
        if (i != 1) {
            return false;
        }
        IBinder strongBinder = parcel.readStrongBinder();
        IGoogleMapDelegate mapDelegate = null;
        if (strongBinder != null) {
            // A binder from the same process exposes its local interface, which is used directly;
            // otherwise a proxy makes the calls across processes.
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (localInterface instanceof IGoogleMapDelegate) {
                mapDelegate = (IGoogleMapDelegate) localInterface;
            } else {
                mapDelegate = new GoogleMapDelegateProxy(strongBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
            }
        }
        // The request must hold no further data before the callback runs.
        ParcelUtils.enforceNoDataAvail(parcel);
        this.callback.onMapReady(new MapWrapper(mapDelegate));
        // The reply is marked successful only after the callback returns.
        parcel2.writeNoException();
        return true;
    }
}
