/*
 * Runs two MockWebServers on loopback and points the JVM's http and https proxy settings at them,
 * so the app's requests for its fixed hosts land in one routing table keyed by host and path.
 * Tests register answers with serve, read what arrived through requests or requestsFor, and call
 * close to clear the proxy settings and stop both servers. Both servers share one dispatcher that
 * records each request and answers it from the table, or with 404. The https server runs in tunnel
 * mode with a certificate that serverSocketFactory makes once per JVM.
 */
package com.quavaren.praiselive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Serves the app's fixed hosts on loopback. The JVM's proxy settings route the app's own clients
 * here: plain http to one server, https through a CONNECT tunnel to another, whose certificate
 * names every host and is trusted through a trust store named in javax.net.ssl.trustStore.
 */
public final class FakeHosts implements AutoCloseable {
    /**
     * Every name here becomes a subject alternative name of the shared certificate, so a host left
     * out fails hostname verification when it is reached through the tunnel.
     */
    private static final String[] HOSTS = {
            "yp.cdnstream1.com", "podcast-one.example", "podcast-two.example", "podcast-three.example",
            "podcast-four.example", "radio-feed.example", "push.quavaren.example", "radio-global.example",
            "radio-local.example", "radio-uk.example"};
    /**
     * Keys in System.getProperties() that hold SSLSocketFactory objects rather than strings, so
     * the factories outlive each FakeHosts instance.
     */
    private static final String SERVER_TLS = "praiselive.test.serverTls";
    private static final String CLIENT_TLS = "praiselive.test.clientTls";

    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();
    /**
     * Keyed by host plus encoded path, with no query. A second serve for the same URL overwrites
     * the first.
     */
    private final Map<String, Function<RecordedRequest, MockResponse>> routes = new ConcurrentHashMap<>();
    /**
     * Written on the servers' threads and read by tests, hence a concurrent list. CONNECT requests
     * are never added.
     */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public FakeHosts() throws IOException {
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A CONNECT opens a tunnel: the reply tells the server to switch the socket to
                // TLS, and the request is neither recorded nor routed.
                if ("CONNECT".equals(request.getMethod())) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
                requests.add(request);
                Function<RecordedRequest, MockResponse> response = routes.get(key(request));
                // An unrouted URL gets 404, which lets a test make a playlist entry fail just by
                // not serving it.
                return response != null ? response.apply(request) : new MockResponse().setResponseCode(404);
            }

            @Override
            public MockResponse peek() {
                // peek reports the TLS upgrade too, for when the server consults the dispatcher
                // before it has read a request.
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        };
        // The plain server forwards to the same dispatch but keeps the default peek, so it shares
        // routes and recorded requests without the TLS upgrade.
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return dispatcher.dispatch(request);
            }
        });
        https.setDispatcher(dispatcher);
        // The true argument puts the server in tunnel mode, so it expects a CONNECT before TLS.
        // Calling serverSocketFactory here also stores the client factory that the next line
        // reads, so these two lines must stay in this order.
        https.useHttps(serverSocketFactory(), true);
        HttpsURLConnection.setDefaultSSLSocketFactory((SSLSocketFactory) System.getProperties().get(CLIENT_TLS));
        // Offering only HTTP/1.1 over TLS keeps the tunnelled traffic on the same protocol as the
        // plain server.
        https.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        http.start();
        https.start();
        // The ports are known only after start, so the proxy properties are set afterwards.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(https.getPort()));
        // An empty nonProxyHosts removes the JVM's default exclusions, so every host, loopback
        // included, goes through the proxy.
        System.setProperty("http.nonProxyHosts", "");
    }

    /** Answers requests for this URL (any query) with a new response each time, until replaced. */
    public FakeHosts serve(String url, Supplier<MockResponse> response) {
        // The supplier is called once per request, so each request gets a fresh MockResponse.
        return serve(url, request -> response.get());
    }

    /** Answers requests for this URL (any query) with a response made for each request. */
    public FakeHosts serve(String url, Function<RecordedRequest, MockResponse> response) {
        HttpUrl parsed = HttpUrl.get(url);
        // Only the host and encoded path form the key, so a query string in the URL is ignored and
        // a request with any query matches.
        routes.put(parsed.host() + parsed.encodedPath(), response);
        return this;
    }

    /** The requests received for this URL (any query). */
    public List<RecordedRequest> requestsFor(String url) {
        HttpUrl parsed = HttpUrl.get(url);
        // Returns a new list, a snapshot that later requests do not change.
        List<RecordedRequest> matching = new CopyOnWriteArrayList<>();
        for (RecordedRequest request : requests) {
            if (key(request).equals(parsed.host() + parsed.encodedPath())) {
                matching.add(request);
            }
        }
        return matching;
    }

    /**
     * Turns a request into a table key. Through the plain proxy, the request line carries an
     * absolute URL, which is parsed directly. Inside the tunnel it carries only a path, so the
     * host comes from the Host header with any port stripped, and the query is cut off. For
     * example, "GET /rss?page=2" with Host "a.example:443" gives "a.example/rss".
     */
    private static String key(RecordedRequest request) {
        String path = request.getRequestLine().split(" ")[1];
        if (path.startsWith("http")) {
            HttpUrl url = HttpUrl.get(path);
            return url.host() + url.encodedPath();
        }
        String host = request.getHeader("Host").replaceFirst(":\\d+$", "");
        int query = path.indexOf('?');
        return host + (query < 0 ? path : path.substring(0, query));
    }

    @Override
    public void close() throws IOException {
        // Only the four proxy settings are cleared. The trust store settings and the shared
        // certificate stay for later tests in the same JVM.
        for (String property : new String[]{"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
            System.clearProperty(property);
        }
        http.shutdown();
        https.shutdown();
    }

    /**
     * One certificate for the whole JVM, kept in the system properties so that every Robolectric
     * sandbox serves the one its trust store holds. New OkHttp clients read the trust store named
     * in javax.net.ssl.trustStore; HttpsURLConnection's default factory, made once per JVM, is
     * replaced by one that trusts the certificate.
     */
    private static synchronized SSLSocketFactory serverSocketFactory() throws IOException {
        // Once a factory is stored, later calls and later sandboxes reuse it rather than minting a
        // new certificate that the written trust store would not hold.
        Object kept = System.getProperties().get(SERVER_TLS);
        if (kept instanceof SSLSocketFactory) {
            return (SSLSocketFactory) kept;
        }
        HeldCertificate.Builder builder = new HeldCertificate.Builder().commonName("praiselive test hosts");
        for (String host : HOSTS) {
            builder.addSubjectAlternativeName(host);
        }
        HeldCertificate certificate = builder.build();
        try {
            KeyStore trustStore = KeyStore.getInstance("PKCS12");
            // Loading with null makes an empty key store, which must happen before any entry can
            // be added.
            trustStore.load(null, null);
            trustStore.setCertificateEntry("praiselive-test-hosts", certificate.certificate());
            File file = File.createTempFile("praiselive-trust", ".p12");
            // A temporary file, removed when the JVM exits. Its path is what
            // javax.net.ssl.trustStore names.
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                trustStore.store(out, "changeit".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        } catch (Exception e) {
            throw new IOException(e);
        }
        // The server factory presents the held certificate with its private key. The client
        // factory stored next trusts only that certificate.
        SSLSocketFactory factory = new HandshakeCertificates.Builder().heldCertificate(certificate).build()
                .sslSocketFactory();
        System.getProperties().put(SERVER_TLS, factory);
        System.getProperties().put(CLIENT_TLS, new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        return factory;
    }
}
