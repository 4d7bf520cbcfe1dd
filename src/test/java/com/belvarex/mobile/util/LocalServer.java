package com.belvarex.mobile.util;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A server on 127.0.0.1 for the HTTPUtil tests: it records the last request and answers with the
 * status, headers and body it is given.
 */
class LocalServer implements AutoCloseable {

    private final HttpServer server;
    /**
     * Package-private so tests can set the answer and read the recorded request directly; each
     * request overwrites the recorded fields.
     */
    int status = 200;
    byte[] reply = "hello".getBytes(StandardCharsets.UTF_8);
    final Headers replyHeaders = new Headers();
    String method;
    URI requestUri;
    Headers requestHeaders;
    byte[] requestBody;
    Headers sentHeaders;

    private LocalServer(HttpServer server) {
        this.server = server;
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            requestUri = exchange.getRequestURI();
            requestHeaders = exchange.getRequestHeaders();
            requestBody = exchange.getRequestBody().readAllBytes();
            exchange.getResponseHeaders().putAll(replyHeaders);
            // The response headers must be filled before this call sends them; the reply length is
            // passed as a fixed Content-Length.
            exchange.sendResponseHeaders(status, reply.length);
            // Read after sending, so it holds the header map as it stood once the headers went
            // out.
            sentHeaders = exchange.getResponseHeaders();
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }

    static LocalServer http() throws IOException {
        // Port 0 makes the system pick a free port, which url() reads back.
        return new LocalServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
    }

    /** HTTPS with a self-signed certificate that keytool makes for the test. */
    static LocalServer https() throws Exception {
        File store = File.createTempFile("qa-store", ".p12");
        // The temp file is removed so that keytool creates a new store at that path instead of
        // reading an empty file.
        store.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "secret", "-alias", "qa",
                "-keyalg", "RSA", "-dname", "CN=qa.belvarex.test", "-validity", "2").inheritIO().start();
        // keytool must finish writing the store before it can be loaded.
        keytool.waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        // The keys are now held in memory, so the file is no longer needed.
        Files.delete(store.toPath());
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "secret".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        // Null trust managers and random source mean the defaults are used; only the server's own
        // key matters here.
        context.init(factory.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        return new LocalServer(server);
    }

    String url(String path) {
        // Uses the port that was actually bound, so callers never need to know it.
        return (server instanceof HttpsServer ? "https" : "http") + "://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Answers text, encoded as "gzip" or "deflate" says, or as it is for null. */
    void reply(String text, String encoding) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        OutputStream out = "gzip".equals(encoding) ? new GZIPOutputStream(bytes)
                : "deflate".equals(encoding) ? new DeflaterOutputStream(bytes) : bytes;
        out.write(text.getBytes(StandardCharsets.UTF_8));
        // Closing finishes the gzip or deflate output, so the compressed bytes are complete before
        // toByteArray.
        out.close();
        reply = bytes.toByteArray();
        // Drops the previous encoding, so a plain reply after a compressed one carries no stale
        // Content-Encoding.
        replyHeaders.remove("Content-Encoding");
        if (encoding != null) {
            replyHeaders.add("Content-Encoding", encoding);
        }
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once.
        server.stop(0);
    }
}
