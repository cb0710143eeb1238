/*
 * Implements OkHttp's Platform protocol hooks with the standard SSLSocket application-protocol
 * API. A static check records whether that API is available. configureTlsExtensions writes the
 * offered protocols into the socket's parameters, and getSelectedProtocol reads back the one
 * negotiated.
 */
package app.net.tls;

import okhttp3.internal.platform.Platform;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public final class Jdk9SocketAdapter extends Platform {

    public static final boolean isAlpnSupported;

    static {
        // A numeric spec version decides directly: "11" gives true and "8" gives false. A
        // non-numeric value such as "1.8", or a missing property, falls back to probing SSLSocket
        // for getApplicationProtocol by reflection.
        String javaSpecVersion = System.getProperty("java.specification.version");
        Integer specVersion = javaSpecVersion != null ? StringsKt.toIntOrNull(javaSpecVersion) : null;
        boolean isApi29Plus;
        if (specVersion != null) {
            isApi29Plus = specVersion >= 9;
        } else {
            try {
                SSLSocket.class.getMethod("getApplicationProtocol");
                isApi29Plus = true;
            } catch (NoSuchMethodException e) {
                isApi29Plus = false;
            }
        }
        isAlpnSupported = isApi29Plus;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(protocols, "protocols");
        // getSSLParameters returns a copy, so the changes only take effect through
        // setSSLParameters at the end.
        SSLParameters sslParameters = sslSocket.getSSLParameters();

        // Filter out HTTP/1.0
        Iterable<Protocol> iterable = (Iterable<Protocol>) protocols;
        ArrayList filtered = new ArrayList();
        for (Object element : iterable) {
            Protocol protocol = (Protocol) element;
            if (protocol != Protocol.HTTP_1_0) {
                filtered.add(element);
            }
        }

        // Map to protocol identifier strings
        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (Protocol protocol : (ArrayList<Protocol>) filtered) {
            names.add(protocol.toString());
        }
        String[] protocolNames = (String[]) names.toArray(new String[0]);
        sslParameters.setApplicationProtocols(protocolNames);

        sslSocket.setSSLParameters(sslParameters);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        try {
            String applicationProtocol = sslSocket.getApplicationProtocol();
            // An empty string means no protocol was negotiated, and it is reported as null, the
            // same as a null result.
            if (applicationProtocol != null && !applicationProtocol.equals("")) {
                return applicationProtocol;
            }
            return null;
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}
