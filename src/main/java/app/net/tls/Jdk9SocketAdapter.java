package app.net.tls;

import B7.k_2;
import D6.j_2;
import Y6.i_2;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import t7.v_2;

public final class Jdk9SocketAdapter extends k_2 {

    public static final boolean isAlpnSupported;

    static {
        // A parsed spec version decides directly. If the version is absent or not parsed, the
        // presence of getApplicationProtocol decides.
        String javaSpecVersion = System.getProperty("java.specification.version");
        Integer specVersion = javaSpecVersion != null ? i_2.x(javaSpecVersion) : null;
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
    public final void d(SSLSocket sslSocket, String hostname, List protocols) {
        Q6.j_2.f("protocols", protocols);
        SSLParameters sslParameters = sslSocket.getSSLParameters();

        // Filter out HTTP/1.0
        Iterable<v_2> iterable = (Iterable<v_2>) protocols;
        ArrayList filtered = new ArrayList();
        for (Object element : iterable) {
            v_2 protocol = (v_2) element;
            // HTTP_1_0 is left out of the advertised list.
            if (protocol != v_2.HTTP_1_0) {
                filtered.add(element);
            }
        }

        // Map to protocol identifier strings
        ArrayList names = new ArrayList(j_2.K(filtered, 10));
        for (v_2 protocol : (ArrayList<v_2>) filtered) {
            names.add(protocol.q);
        }
        String[] protocolNames = (String[]) names.toArray(new String[0]);
        // Order is kept from the input list, minus the excluded entry.
        sslParameters.setApplicationProtocols(protocolNames);

        // Changes to the parameters take effect only once written back to the socket.
        sslSocket.setSSLParameters(sslParameters);
    }

    @Override
    public final String f(SSLSocket sslSocket) {
        try {
            String applicationProtocol = sslSocket.getApplicationProtocol();
            // An empty string means no protocol was negotiated, so it is reported as null.
            if (applicationProtocol != null && !applicationProtocol.equals("")) {
                return applicationProtocol;
            }
            return null;
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}
