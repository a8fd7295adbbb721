// Replacement of the app's HTTP server, for Robolectric runs and tests. AppServer.start() (idempotent, once per JVM)
// listens on this machine's loopback address on the ports the app's URLs name: 80 (http), 443 (https) and 9000 (both:
// http://config.example:9000 and https://ring-api.example:9000 share it, so every port tells TLS from plain HTTP by the
// first byte a client sends). The host names reach it through -Djdk.net.hosts.file (src/test/resources/hosts). For TLS
// it makes a CA and a server certificate naming every host of that file, and makes the JVM's default trust store
// (which the app's OkHttp client uses) trust the CA through javax.net.ssl.trustStore.
package com.nortaro.coolring.host.server;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ServerSocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class AppServer {
    /** The ports the app's base URLs name (http without a port: 80, https without a port: 443, and 9000). */
    static final int[] PORTS = {80, 443, 9000};
    /** Used when no hosts file is set: the host names of the app's URLs. */
    static final String[] DEFAULT_HOSTS = {"api.example", "legacy-api.example", "partner.example", "max-api.example", "portal.example",
            "config.example", "ring-api.example", "health-service.example", "ring-ota.example", "sync.example", "manuals.example",
            "vendor.example", "app.example"};
    private static final String RUNNING = "coolring.appserver.running";
    private static final char[] STORE_PASSWORD = "coolring-test".toCharArray();

    private static AppStore store;
    private static AppDispatcher dispatcher;
    private static final List<MockWebServer> servers = new ArrayList<>();
    /** Held so the level set on it stays (the logging framework keeps loggers only weakly). */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private AppServer() {
    }

    /**
     * Starts the server once per JVM; later calls do nothing. A second class loader (another Robolectric sandbox)
     * finds it already running and leaves it to the first one.
     */
    public static synchronized void start() {
        if (store != null || System.getProperty(RUNNING) != null) return;
        SERVER_LOG.setLevel(Level.WARNING); // one INFO line per request otherwise
        try {
            Set<String> hosts = hostNames();
            HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0).commonName("CoolRing test CA").build();
            HeldCertificate.Builder leaf = new HeldCertificate.Builder().commonName(hosts.iterator().next()).signedBy(ca);
            for (String h : hosts) leaf.addSubjectAlternativeName(h);
            HeldCertificate cert = leaf.build();
            trust(ca.certificate(), cert.certificate());

            HandshakeCertificates serverCerts = new HandshakeCertificates.Builder().heldCertificate(cert, ca.certificate()).build();
            SSLContext serverTls = SSLContext.getInstance("TLS");
            serverTls.init(new javax.net.ssl.KeyManager[]{serverCerts.keyManager()}, null, null);
            // Sets up the provider's TLS classes now: the JDK's cannot start once Robolectric has put Conscrypt first.
            serverTls.getSocketFactory().createSocket().close();

            AppStore s = new AppStore();
            AppDispatcher d = new AppDispatcher(s);
            for (int port : PORTS) {
                MockWebServer server = new MockWebServer();
                server.setDispatcher(d);
                server.setServerSocketFactory(new SniffingServerSocketFactory(serverTls.getSocketFactory()));
                try {
                    server.start(InetAddress.getLoopbackAddress(), port);
                } catch (IOException e) {
                    throw new IllegalStateException("AppServer cannot listen on port " + port + " (in use, or not allowed)", e);
                }
                servers.add(server);
            }
            store = s;
            dispatcher = d;
            System.setProperty(RUNNING, "true");
        } catch (RuntimeException e) {
            stop();
            throw e;
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("AppServer failed to start", e);
        }
    }

    /** Stops listening (MockWebServer's threads would otherwise keep a plain main() alive). State is dropped. */
    public static synchronized void stop() {
        for (MockWebServer s : servers) {
            try {
                s.shutdown();
            } catch (IOException ignored) {
            }
        }
        servers.clear();
        if (store != null) System.clearProperty(RUNNING);
        store = null;
        dispatcher = null;
    }

    /** The state the server holds (codes sent, feedback, partner pushes...), for tests; null before start(). */
    public static synchronized AppStore store() {
        return store;
    }

    /** The last request the server received (headers, URL with its query), or null. */
    public static synchronized okhttp3.mockwebserver.RecordedRequest lastRequest() {
        return dispatcher == null ? null : dispatcher.last;
    }

    /** The states of userId's orders, newest first (PENDING, PAID or CANCELLED). */
    public static synchronized List<String> orderStates(long userId) {
        List<String> states = new ArrayList<>();
        for (AppStore.Order o : store.orders(store.accountOf(userId))) states.add(o.state);
        return states;
    }

    /** Signs up an email account through the server's own rules (code sent, then registered); its user id. */
    public static synchronized long register(String email, String password) {
        store.registerCode(email);
        return ((Number) store.register(email, password, store.lastCode(email), null).get("userId")).longValue();
    }

    /** Family care as another signed-in user does it, by the server's rules: userId applies to link with targetId. */
    public static synchronized void apply(long userId, long targetId) {
        store.apply(store.accountOf(userId), targetId + "");
    }

    /** The user ids linked with userId (linked), or whose applications await userId's answer. */
    public static synchronized List<Long> family(long userId, boolean linked) {
        List<Long> ids = new ArrayList<>();
        AppStore.Account me = store.accountOf(userId);
        for (Map<String, Object> m : linked ? store.linked(me) : store.applications(me)) ids.add((Long) m.get("userId"));
        return ids;
    }

    /** The last verification code "sent" to an email address or phone number: the server's outbox. */
    public static String lastCode(String address) {
        AppStore s = store();
        return s == null ? null : s.lastCode(address);
    }

    /** Makes every request answer with an HTTP status (e.g. 503, the server is down); 0 serves again. */
    public static void outage(int httpStatus) {
        AppDispatcher d = dispatcher;
        if (d != null) d.outage = httpStatus;
    }

    /** The endpoint paths served, relative to the app's base URLs. */
    public static Set<String> paths() {
        AppDispatcher d = dispatcher;
        return d == null ? Collections.emptySet() : d.paths();
    }

    /** The names of the hosts file given by -Djdk.net.hosts.file, or the app's host names without one. */
    static Set<String> hostNames() throws IOException {
        Set<String> names = new LinkedHashSet<>();
        String file = System.getProperty("jdk.net.hosts.file");
        if (file != null && new File(file).isFile()) {
            for (String line : Files.readAllLines(Paths.get(file))) {
                String[] parts = line.replaceAll("#.*", "").trim().split("\\s+");
                for (int i = 1; i < parts.length; i++) names.add(parts[i]);
            }
        }
        if (names.isEmpty()) Collections.addAll(names, DEFAULT_HOSTS);
        return names;
    }

    /**
     * Writes a PKCS12 trust store holding the JDK's own CAs plus ours, points javax.net.ssl.trustStore at it, and
     * checks that the default trust manager (TrustManagerFactory.init((KeyStore) null), as the app's client uses)
     * now accepts the server's chain.
     */
    private static void trust(X509Certificate ca, X509Certificate server) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
        if (cacerts.isFile()) {
            try (InputStream in = new FileInputStream(cacerts)) {
                KeyStore jdk = KeyStore.getInstance(KeyStore.getDefaultType());
                jdk.load(in, "changeit".toCharArray());
                for (String alias : Collections.list(jdk.aliases()))
                    if (jdk.isCertificateEntry(alias)) ks.setCertificateEntry("jdk-" + alias, jdk.getCertificate(alias));
            } catch (Exception ignored) {
                // without the JDK's CAs only our own is trusted, which is all the app needs here
            }
        }
        ks.setCertificateEntry("coolring-test-ca", ca);
        File file = File.createTempFile("coolring-truststore", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            ks.store(out, STORE_PASSWORD);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", new String(STORE_PASSWORD));

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                ((X509TrustManager) tm).checkServerTrusted(new X509Certificate[]{server, ca}, "ECDHE_ECDSA");
                return;
            }
        }
        throw new IllegalStateException("No default X509TrustManager (" + tmf.getProvider() + ")");
    }

    /** Server sockets whose accepted connections are TLS (first byte 0x16, a handshake record) or plain HTTP. */
    private static final class SniffingServerSocketFactory extends ServerSocketFactory {
        private final SSLSocketFactory tls;

        SniffingServerSocketFactory(SSLSocketFactory tls) {
            this.tls = tls;
        }

        @Override
        public ServerSocket createServerSocket() throws IOException {
            return new SniffingServerSocket(tls);
        }

        @Override
        public ServerSocket createServerSocket(int port) throws IOException {
            return createServerSocket(port, 50, null);
        }

        @Override
        public ServerSocket createServerSocket(int port, int backlog) throws IOException {
            return createServerSocket(port, backlog, null);
        }

        @Override
        public ServerSocket createServerSocket(int port, int backlog, InetAddress address) throws IOException {
            ServerSocket s = createServerSocket();
            s.bind(new java.net.InetSocketAddress(address, port), backlog);
            return s;
        }
    }

    private static final class SniffingServerSocket extends ServerSocket {
        private final SSLSocketFactory tls;

        SniffingServerSocket(SSLSocketFactory tls) throws IOException {
            this.tls = tls;
        }

        /** Clients send first (a ClientHello or a request line), so one byte tells which it is. */
        @Override
        public Socket accept() throws IOException {
            while (true) {
                Socket raw = super.accept(); // a SocketException here means the server was shut down
                try {
                    raw.setSoTimeout(10_000);
                    int first = raw.getInputStream().read();
                    raw.setSoTimeout(0);
                    if (first < 0) {
                        raw.close();
                        continue;
                    }
                    Socket plain = new ReplaySocket(raw, first);
                    if (first != 0x16) return plain;
                    // layered TLS over the replaying socket (Conscrypt, which Robolectric installs first, has no
                    // createSocket(socket, consumed, autoClose))
                    SSLSocket secure = (SSLSocket) tls.createSocket(plain, raw.getInetAddress().getHostAddress(), raw.getPort(), true);
                    secure.setUseClientMode(false);
                    return secure;
                } catch (IOException | RuntimeException e) {
                    try {
                        raw.close();
                    } catch (IOException ignored) {
                    }
                    if (e instanceof SocketException && isClosed()) throw (SocketException) e;
                    if (e instanceof RuntimeException) SERVER_LOG.log(Level.SEVERE, "AppServer: TLS setup failed", e);
                }
            }
        }
    }

    /** A connection whose first byte was read while sniffing; it is given back to the reader first. */
    private static final class ReplaySocket extends Socket {
        private final Socket raw;
        private final InputStream in;

        ReplaySocket(Socket raw, int first) throws IOException {
            this.raw = raw;
            this.in = new SequenceInputStream(new ByteArrayInputStream(new byte[]{(byte) first}), raw.getInputStream());
        }

        @Override public InputStream getInputStream() { return in; }
        @Override public OutputStream getOutputStream() throws IOException { return raw.getOutputStream(); }
        @Override public synchronized void close() throws IOException { raw.close(); }
        @Override public boolean isClosed() { return raw.isClosed(); }
        @Override public boolean isConnected() { return raw.isConnected(); }
        @Override public InetAddress getInetAddress() { return raw.getInetAddress(); }
        @Override public InetAddress getLocalAddress() { return raw.getLocalAddress(); }
        @Override public int getPort() { return raw.getPort(); }
        @Override public int getLocalPort() { return raw.getLocalPort(); }
        @Override public SocketAddress getRemoteSocketAddress() { return raw.getRemoteSocketAddress(); }
        @Override public SocketAddress getLocalSocketAddress() { return raw.getLocalSocketAddress(); }
        @Override public void shutdownInput() throws IOException { raw.shutdownInput(); }
        @Override public void shutdownOutput() throws IOException { raw.shutdownOutput(); }
        @Override public boolean isInputShutdown() { return raw.isInputShutdown(); }
        @Override public boolean isOutputShutdown() { return raw.isOutputShutdown(); }
        @Override public synchronized void setSoTimeout(int timeout) throws SocketException { raw.setSoTimeout(timeout); }
        @Override public synchronized int getSoTimeout() throws SocketException { return raw.getSoTimeout(); }
    }
}
