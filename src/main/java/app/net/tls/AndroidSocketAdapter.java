package app.net.tls;

import B7.k_2;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidSocketAdapter extends k_2 {

    public static final boolean isApi29Plus;
    public final ArrayList providers;

    static {
        // Both k_2.a_2.c() and SDK level 29 or higher are required.
        isApi29Plus = k_2.a_2.c() && (Build.VERSION.SDK_INT >= 29);
    }

    public AndroidSocketAdapter() {
        // The list order matters, because d and f use the first provider that accepts a socket.
        ArrayList real = D6.h.w(new C7.k_2[]{
                (k_2.a_2.c() && Build.VERSION.SDK_INT >= 29) ? new C7.a_2() : null,
                new C7.j_2(C7.f_2.f),
                new C7.j_2(C7.i_2.a),
                new C7.j_2(C7.g_2.a),
        });

        ArrayList supported = new ArrayList();
        Iterator it = real.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Only providers whose c() returns true are kept.
            if (((C7.k_2) next).c()) {
                supported.add(next);
            }
        }
        providers = supported;
    }

    @Override
    public final E7.c_2 b(X509TrustManager trustManager) {
        E7.c_2 cleaner = null;
        X509TrustManagerExtensions extensions = null;
        try {
            // If the platform rejects this trust manager with IllegalArgumentException, the basic
            // E7.a_2 cleaner is used instead.
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            // falls back to the basic cleaner below
        }
        if (extensions != null) {
            cleaner = new C7.b_2(trustManager, extensions);
        }
        if (cleaner == null) {
            cleaner = new E7.a_2(c(trustManager));
        }
        return cleaner;
    }

    @Override
    public final void d(SSLSocket sslSocket, String hostname, List protocols) {
        Q6.j_2.f("protocols", protocols);
        Iterator it = providers.iterator();
        C7.k_2 provider = null;
        while (it.hasNext()) {
            Object next = it.next();
            if (((C7.k_2) next).a(sslSocket)) {
                provider = (C7.k_2) next;
                break;
            }
        }
        // When no provider accepts the socket, it is left unconfigured.
        if (provider != null) {
            provider.d(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final String f(SSLSocket sslSocket) {
        Iterator it = providers.iterator();
        C7.k_2 provider = null;
        while (it.hasNext()) {
            Object next = it.next();
            if (((C7.k_2) next).a(sslSocket)) {
                provider = (C7.k_2) next;
                break;
            }
        }
        if (provider != null) {
            return provider.b(sslSocket);
        }
        // This is also null when no provider accepts the socket.
        return null;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final boolean h(String hostname) {
        Q6.j_2.f("hostname", hostname);
        // The answer comes from the platform network security policy for this host.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
