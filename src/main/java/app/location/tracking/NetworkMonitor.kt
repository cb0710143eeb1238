/*
 * Tracks whether the device can reach the internet and tells subscribers when asked to.
 * Construction registers a callback for validated internet networks on wifi or cellular and passes
 * this instance to NetworkStateCallback. hasInternet reads availableNetworks, and notifyListeners
 * calls every subscriber with the result of hasInternet.
 */
package app.location.tracking

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.di.InjectableApplication

/**
 * NetworkMonitor
 * - Monitors network connectivity (both mobile and wifi connections)
 * */

class NetworkMonitor(context: InjectableApplication) {

    val listeners: HashMap<String, NetworkListener> = hashMapOf()
    @JvmField val availableNetworks: ArrayList<Network> = arrayListOf()
    @JvmField val connectivityManager: ConnectivityManager =
        context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build(), NetworkStateCallback(this)
        )
    }

    /**
     * A non-empty availableNetworks list answers true at once; otherwise the active network must
     * report both INTERNET and VALIDATED, and no active network or an exception gives false.
     */
    fun hasInternet(): Boolean {
        if (availableNetworks.isEmpty()) {
            return connectivityManager.run {
                return try {
                    getNetworkCapabilities(activeNetwork)?.run {
                        hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                && hasCapability(
                            NetworkCapabilities.NET_CAPABILITY_VALIDATED
                        )
                    } ?: false
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    false
                }
            }
        }
        return true
    }

    /** Registers [listener] under [tag]; a later subscription with the same tag replaces it. */
    fun subscribe(listener: NetworkListener, tag: String) {
        synchronized(listeners) { listeners[tag] = listener }
    }

    interface NetworkListener {
        fun onConnectivityChanged(hasInternet: Boolean)
    }

    companion object {
        fun notifyListeners(networkMonitor: NetworkMonitor) {
            // Listeners are called while holding the lock, so a subscribe from another thread
            // waits until all have been told; hasInternet is evaluated again for each listener.
            synchronized(networkMonitor.listeners) {
                for ((_, listener) in networkMonitor.listeners) {
                    listener.onConnectivityChanged(networkMonitor.hasInternet())
                }
            }
        }
    }
}
