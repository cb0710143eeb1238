/*
 * Static wrappers around platform calls added in API 29: building WindowInsets, setting system
 * insets, disabling navigation bar contrast and turning on TLS session tickets for a socket.
 * Callers must make sure the device runs API 29 or newer before calling them.
 */
package app.net.tls;

import android.graphics.Insets;
import android.net.ssl.SSLSockets;
import android.view.Window;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

public final class ApiCompat {

    public static WindowInsets.Builder newInsetsBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static void setSystemInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
