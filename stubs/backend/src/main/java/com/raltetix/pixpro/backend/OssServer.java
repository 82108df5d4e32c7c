// Stand-in for the app's backend: the OSS endpoint (https PutObject with the issued STS credentials) on this machine.
package com.raltetix.pixpro.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Serves uploads over HTTPS on the loopback address. Each PUT is checked against a stored STS
 * grant for its token, expiry, access key, bucket and key prefix, and its body goes into the
 * shared store.
 */
class OssServer {

    private final BackendServer.Store store;
    private final ExecutorService executor;
    private HttpsServer server;

    OssServer(BackendServer.Store store, ExecutorService executor) {
        this.store = store;
        this.executor = executor;
    }

    void start(int port) throws IOException {
        String path = System.getProperty("pixpro.oss.keystore", "stubs/backend/oss-localhost.p12");
        char[] password = System.getProperty("pixpro.oss.keystorePassword", "pixpro").toCharArray();
        try (InputStream in = new FileInputStream(path)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(context));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("OSS keystore " + path + " cannot be used", e);
        }
        // The OSS SDK checks the host name with HttpsURLConnection's default verifier. Android's default checks the
        // certificate's names; a plain JVM's default refuses every host, so the JVM host gets the same check here.
        if (HttpsURLConnection.getDefaultHostnameVerifier().getClass().getName().startsWith("javax.net.ssl.")) {
            HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        }
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
    }

    void stop() {
        server.stop(0);
    }

    int port() {
        return server.getAddress().getPort();
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] body = BackendServer.readAll(ex.getRequestBody());
        // Any method other than PUT gets 405 here, unlike OSS, which also serves GET, HEAD, DELETE
        // and other object calls.
        if (!"PUT".equals(ex.getRequestMethod())) {
            error(ex, 405, "MethodNotAllowed", "Only PutObject is served here.");
            return;
        }
        BackendServer.Store.Sts sts = store.sts.get(String.valueOf(ex.getRequestHeaders().getFirst("x-oss-security-token")));
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        // Only the access key ID before the colon is compared, and the signature after it is not
        // checked, unlike OSS, which rejects a request whose signature does not match.
        if (sts == null || System.currentTimeMillis() > sts.expiresAt || !auth.startsWith("OSS " + sts.accessKeyId + ":")) {
            error(ex, 403, "InvalidAccessKeyId", "The security token or access key is not valid.");
            return;
        }
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), "UTF-8").substring(1);
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        // An IP endpoint is addressed path-style (/bucket/key); a host name names the bucket itself.
        boolean pathStyle = host.matches("[0-9.]+|\\[.*]");
        String bucket = pathStyle ? path.substring(0, Math.max(0, path.indexOf('/'))) : sts.bucket;
        String key = pathStyle || path.startsWith(bucket + "/") ? path.substring(path.indexOf('/') + 1) : path;
        if (!bucket.equals(sts.bucket) || !key.startsWith("check/" + sts.userCode + "/")) {
            error(ex, 403, "AccessDenied", "The object is outside the granted bucket and path.");
            return;
        }
        BackendServer.Store.Obj obj = new BackendServer.Store.Obj();
        obj.bytes = body;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        obj.contentType = type == null ? "application/octet-stream" : type;
        store.objects.put(bucket + "/" + key, obj);
        String etag;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(obj.bytes)) {
                hex.append(String.format("%02X", b));
            }
            etag = hex.toString();
        } catch (Exception e) {
            throw new IOException(e);
        }
        System.out.println("[backend] OSS PutObject " + bucket + "/" + key + " (" + obj.bytes.length + " bytes)");
        ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT));
        ex.sendResponseHeaders(200, -1);
        ex.close();
    }

    private void error(HttpExchange ex, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId></Error>";
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        BackendServer.send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }
}
