/*
 * Registers an OnEventListener with the y0_2 client no more than once. Under a lock on client.e it
 * rejects a listener already stored as a Pair's first element; otherwise it stores the listener
 * with a new y0_2.c_2 wrapper. The wrapper is then registered through client.h, or handed to
 * client.b inside a U0_2.
 */
package app.analytics2;

import P2.v1_2;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.measurement.U0_2;
import com.google.android.gms.internal.measurement.y0_2;

public final class EventListenerRegistrar {
    public final y0_2 delegate;

    public interface OnEventListener extends v1_2 {
    }

    public EventListenerRegistrar(y0_2 client) {
        this.delegate = client;
    }

    public final void registerListener(OnEventListener listener) {
        y0_2 client = this.delegate;
        // getClass() throws NullPointerException if delegate is null, before the lock is taken.
        client.getClass();
        y0_2.c_2 wrapper;
        // Scanning and adding in one synchronized block keeps two threads from both adding an
        // equal listener.
        synchronized (client.e) {
            for (int i = 0; i < client.e.size(); i++) {
                if (listener.equals(((Pair) client.e.get(i)).first)) {
                    Log.w(client.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new y0_2.c_2(listener);
            client.e.add(new Pair(listener, wrapper));
        }
        if (client.h != null) {
            try {
                client.h.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(client.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        client.b(new U0_2(client, wrapper));
    }
}
