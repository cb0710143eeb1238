/*
 * Keeps NetworkMonitor's list of usable networks in step with system callbacks and notifies its
 * listeners after each change. A network is added only when it reports both internet access and
 * validation. A lost network is removed, and listeners are notified whether or not it was in the
 * list.
 */
package app.location.tracking;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public NetworkStateCallback(NetworkMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);

        NetworkMonitor networkMonitor = this.monitor;
        ConnectivityManager connectivityManager = networkMonitor.connectivityManager;
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        // getNetworkCapabilities may return null for a network that is already gone; such a
        // network, or one not yet validated, is neither added nor announced.
        if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            List networks = this.monitor.availableNetworks;
            networks.add(network);
            NetworkMonitor.Companion.notifyListeners(this.monitor);
        }
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);

        this.monitor.availableNetworks.remove(network);
        this.monitor.availableNetworks.isEmpty();
        // Listeners are notified even when the lost network was never in the list; remove simply
        // returns false in that case.
        NetworkMonitor.Companion.notifyListeners(this.monitor);
    }
}
