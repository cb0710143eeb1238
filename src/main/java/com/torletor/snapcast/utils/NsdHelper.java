// Network service discovery (NSD) of a snapcast server; reports the first resolved service.
package com.torletor.snapcast.utils;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

/**
 * One process-wide instance is built on the application context. startListening replaces any
 * earlier discovery, filters found services by a name substring, resolves each match and passes
 * every resolved service to the listener. stopListening ends discovery and drops the listener.
 */
public final class NsdHelper {
    public interface NsdHelperListener {
        void onResolved(NsdHelper helper, NsdServiceInfo serviceInfo);
    }

    /**
     * Created lazily by getInstance; later calls ignore their context argument.
     */
    private static NsdHelper instance;

    private final NsdManager nsdManager;
    private NsdManager.DiscoveryListener discoveryListener;
    private String serviceName;
    private NsdHelperListener listener;

    private NsdHelper(Context context) {
        // The application context is used, so the long-lived instance does not hold on to an
        // Activity.
        nsdManager = (NsdManager) context.getApplicationContext().getSystemService(Context.NSD_SERVICE);
    }

    public static synchronized NsdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NsdHelper(context);
        }
        return instance;
    }

    /** Starts discovery of serviceType and resolves services whose name contains serviceName. */
    public void startListening(String serviceType, String serviceName, NsdHelperListener listener) {
        // Stops any previous discovery first. That also clears the listener, which is set anew on
        // the next lines.
        stopListening();
        this.serviceName = serviceName;
        this.listener = listener;
        discoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onDiscoveryStarted(String regType) {
                Logger.log("NsdHelper - discovery started: " + regType);
            }

            @Override
            public void onServiceFound(NsdServiceInfo service) {
                Logger.log("NsdHelper - service found: " + service);
                // Substring match: serviceName "Snapcast" matches a found service named "Snapcast
                // (2)".
                if (service.getServiceName().contains(NsdHelper.this.serviceName)) {
                    // Each matching service gets its own ResolveListener, so several matches can
                    // be resolved and reported.
                    nsdManager.resolveService(service, new NsdManager.ResolveListener() {
                        @Override
                        public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                            Logger.log("NsdHelper - resolve failed: " + errorCode);
                        }

                        @Override
                        public void onServiceResolved(NsdServiceInfo serviceInfo) {
                            Logger.log("NsdHelper - resolved: " + serviceInfo);
                            // Reads the field when the callback arrives, so a resolve that
                            // completes after stopListening reaches no one.
                            NsdHelperListener l = NsdHelper.this.listener;
                            if (l != null) {
                                l.onResolved(NsdHelper.this, serviceInfo);
                            }
                        }
                    });
                }
            }

            @Override
            public void onServiceLost(NsdServiceInfo service) {
                Logger.log("NsdHelper - service lost: " + service);
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                Logger.log("NsdHelper - discovery stopped: " + serviceType);
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Logger.log("NsdHelper - start discovery failed: " + errorCode);
                // Cleared so that a later stopListening does not try to stop a discovery that
                // never started.
                discoveryListener = null;
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                Logger.log("NsdHelper - stop discovery failed: " + errorCode);
            }
        };
        nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
    }

    public void stopListening() {
        if (discoveryListener != null) {
            try {
                nsdManager.stopServiceDiscovery(discoveryListener);
            } catch (IllegalArgumentException e) {
                Logger.log("NsdHelper - stopListening: " + e);
            }
            discoveryListener = null;
        }
        // Dropping the listener also silences resolves that are still in flight.
        listener = null;
    }
}
