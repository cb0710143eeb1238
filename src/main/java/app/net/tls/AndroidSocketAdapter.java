/*
 * Implements OkHttp's Platform hooks for Android. The constructor builds an ordered list of TLS
 * socket adapters and keeps only those that report support. Both protocol methods then delegate to
 * the first kept adapter that matches the given socket. Certificate chain cleaning prefers the
 * Android trust manager extensions and falls back to the basic cleaner, while cleartext checks
 * defer to the platform network security policy.
 */
package app.net.tls;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.CertificateChainCleaner;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidSocketAdapter extends Platform {

    public static final boolean isApi29Plus;
    /**
     * Adapters that reported support when this object was built, in constructor order; that order
     * decides which adapter handles a socket.
     */
    public final ArrayList providers;

    static {
        // Both Platform.Companion.isAndroid() and SDK level 29 or higher are required.
        isApi29Plus = Platform.Companion.isAndroid() && (Build.VERSION.SDK_INT >= 29);
    }

    public AndroidSocketAdapter() {
        // The list order matters: both TLS methods below use the first provider that accepts a socket.
        List real = kotlin.collections.CollectionsKt.listOfNotNull(new SocketAdapter[]{
                (Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29) ? new Android10SocketAdapter() : null,
                new DeferredSocketAdapter(okhttp3.internal.platform.android.AndroidSocketAdapter.Companion.getPlayProviderFactory()),
                new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()),
                new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory()),
        });

        ArrayList supported = new ArrayList();
        Iterator it = real.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Only providers whose isSupported() returns true are kept.
            if (((SocketAdapter) next).isSupported()) {
                supported.add(next);
            }
        }
        providers = supported;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        CertificateChainCleaner cleaner = null;
        X509TrustManagerExtensions extensions = null;
        try {
            // If the platform rejects this trust manager with IllegalArgumentException, the basic
            // cleaner (BasicCertificateChainCleaner) is used instead.
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            // falls back to the basic cleaner below
        }
        // Non-null extensions select the Android cleaner. A rejected trust manager leaves both
        // null and falls through to the basic one.
        if (extensions != null) {
            cleaner = new AndroidCertificateChainCleaner(trustManager, extensions);
        }
        if (cleaner == null) {
            cleaner = new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager));
        }
        return cleaner;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(protocols, "protocols");
        // The first match wins, so an earlier adapter in providers shadows any later one that also
        // matches this socket.
        Iterator it = providers.iterator();
        SocketAdapter provider = null;
        while (it.hasNext()) {
            Object next = it.next();
            if (((SocketAdapter) next).matchesSocket(sslSocket)) {
                provider = (SocketAdapter) next;
                break;
            }
        }
        // When no adapter matches, the socket is left without TLS extensions and no error is
        // raised.
        if (provider != null) {
            provider.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        Iterator it = providers.iterator();
        SocketAdapter provider = null;
        while (it.hasNext()) {
            Object next = it.next();
            if (((SocketAdapter) next).matchesSocket(sslSocket)) {
                provider = (SocketAdapter) next;
                break;
            }
        }
        // Returns null when no adapter matches the socket.
        if (provider != null) {
            return provider.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final boolean isCleartextTrafficPermitted(String hostname) {
        // A null hostname fails this check before the policy is consulted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostname, "hostname");
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
