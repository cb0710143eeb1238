/*
 * Creates the map delegate for a SupportMapFragment once an activity and a ready callback are
 * present, and hands over the map-ready callbacks queued until then. initMap initialises the maps
 * library, obtains a creator, asks it for a fragment delegate and passes the pair to the ready
 * callback. Each queued callback is then wrapped in an OnMapReadyStub and given to the delegate's
 * getMapAsync, and the queue is emptied.
 */
package app.map;

import callbacks.MapReadyListener;

import core.RuntimeRemoteException;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.maps.SupportMapFragment;

import java.util.ArrayList;

import dynamic.LifecycleHelper;
import dynamic.WrappedObject;

import delegate.CreatorLoader;
import delegate.MapCreator;
import delegate.MapFragmentDelegate;

import playservices.PlayServicesUnavailableException;

public final class PendingMapHandler extends LifecycleHelper {
    public final SupportMapFragment fragment;
    public final ArrayList pendingCallbacks = new ArrayList();
    public MapReadyListener readyCallback;
    public Activity activity;

    public PendingMapHandler(SupportMapFragment supportMapFragment) {
        this.fragment = supportMapFragment;
    }

    public final void initMap() {
        Activity activity = this.activity;
        // Runs only once both inputs are set and no delegate exists yet, so a repeated call after
        // success does nothing.
        if (activity != null && this.readyCallback != null && this.delegate == null) {
            try {
                // Initialisation is serialised on the MapsInitializer class, so concurrent
                // handlers don't initialise it at the same time.
                synchronized (MapsInitializer.class) {
                    MapsInitializer.initialize(activity);
                }
                MapCreator creator = CreatorLoader.getCreator(this.activity);
                Activity activity2 = this.activity;
                MapFragmentDelegate mapFragmentDelegate = creator.newMapFragmentDelegate(new WrappedObject<>(activity2));
                // A null delegate returns early and leaves the queued callbacks in place.
                if (mapFragmentDelegate == null) {
                    return;
                }
                // The loop below reads this.delegate, so it relies on the ready callback having
                // stored the new holder there.
                this.readyCallback.onMapReady(new MapFragmentHolder(this.fragment, mapFragmentDelegate));
                // hand the callbacks queued before the map existed to the delegate
                ArrayList arrayList = this.pendingCallbacks;
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Object obj = arrayList.get(i);
                    i++;
                    OnMapReadyCallback onMapReadyCallback = (OnMapReadyCallback) obj;
                    MapFragmentHolder mapFragmentHolder = this.delegate;
                    try {
                        mapFragmentHolder.controller.getMapAsync(new OnMapReadyStub(onMapReadyCallback));
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                }
                // The queue is cleared only after every callback was handed over; a
                // RemoteException midway leaves it in full.
                this.pendingCallbacks.clear();
            } catch (RemoteException e2) {
                throw new RuntimeRemoteException(e2);
            } catch (PlayServicesUnavailableException unused2) {
                // without Play services no map is created
            }
        }
    }
}
