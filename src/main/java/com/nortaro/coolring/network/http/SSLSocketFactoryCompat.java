/*
 * Wraps a TLS socket factory so that every SSL socket it creates has exactly the
 * platform-supported protocols whose names do not contain "SSL" enabled. The protocol list is
 * built once, in the static initializer, from a throwaway socket of the default factory. Each
 * instance builds its own TLS context from the given trust manager, or from the platform defaults
 * when it is null. Every createSocket overload delegates to that context's factory and then passes
 * the result through upgradeTLS.
 */
package com.nortaro.coolring.network.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SSLSocketFactoryCompat extends SSLSocketFactory {

    /**
     * Shared by all instances and left null when the default factory returns no socket, in which
     * case sockets keep their default protocols.
     */
    public static String[] tlsProtocols;

    static {
        try {
            // An unconnected socket, used only to ask which protocols the platform supports.
            SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
            if (socket != null) {
                /* Get the list of protocols */
                String[] protocols = socket.getSupportedProtocols();

                /* Keep only the protocols that are not SSL */
                List<String> tlsProtocolsLinkedList = new LinkedList<>();
                for (String protocol : protocols) {
                    // The match ignores case: supported protocols {SSLv3, TLSv1, TLSv1.2} leave
                    // {TLSv1, TLSv1.2}.
                    if (!protocol.toUpperCase().contains("SSL")) {
                        tlsProtocolsLinkedList.add(protocol);
                    }
                }

                tlsProtocols = tlsProtocolsLinkedList.toArray(new String[tlsProtocolsLinkedList.size()]);
                socket.close();
            }
        } catch (IOException e) {
            // Because this runs during class initialization, the failure surfaces as
            // ExceptionInInitializerError the first time the class is used.
            throw new RuntimeException(e);
        }
    }

    private SSLSocketFactory defaultFactory;

    public SSLSocketFactoryCompat(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManager[] trustManagers = null;
            if (trustManager != null) {
                trustManagers = new X509TrustManager[]{trustManager};
            }
            // Null trust managers make the context use the platform defaults, and a null
            // SecureRandom selects the default source.
            sslContext.init(null, trustManagers, null);
            defaultFactory = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // The system has no TLS. Just give up.
            throw new AssertionError();
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return null;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return null;
    }

    @Override
    public Socket createSocket(Socket plainSocket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an existing plain socket; the other overloads open new connections, and
        // all of them apply the same protocol upgrade.
        Socket result = defaultFactory.createSocket(plainSocket, host, port, autoClose);
        if (result instanceof SSLSocket) {
            upgradeTLS((SSLSocket) result);
        }
        return result;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        Socket result = defaultFactory.createSocket(host, port);
        if (result instanceof SSLSocket) {
            upgradeTLS((SSLSocket) result);
        }
        return result;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        Socket result = defaultFactory.createSocket(host, port, localHost, localPort);
        if (result instanceof SSLSocket) {
            upgradeTLS((SSLSocket) result);
        }
        return result;
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        Socket result = defaultFactory.createSocket(address, port);
        if (result instanceof SSLSocket) {
            upgradeTLS((SSLSocket) result);
        }
        return result;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket result = defaultFactory.createSocket(address, port, localAddress, localPort);
        if (result instanceof SSLSocket) {
            upgradeTLS((SSLSocket) result);
        }
        return result;
    }

    /**
     * Replaces the socket's enabled protocol set; this has effect because the sockets are returned
     * before their handshake starts.
     */
    private void upgradeTLS(SSLSocket ssl) {
        if (tlsProtocols != null) {
            ssl.setEnabledProtocols(tlsProtocols);
        }
    }
}
