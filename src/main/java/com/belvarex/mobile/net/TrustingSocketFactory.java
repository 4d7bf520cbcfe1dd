/*
 * Makes sockets for Apache HttpClient from its own TLS context instead of the truststore handed to
 * the parent. That context has a single trust manager whose checks return without throwing, so any
 * server chain passes. Its accepted-issuer list is empty.
 */
package com.belvarex.mobile.net;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Sockets for the QA and dev servers: they accept the server's certificate whoever signed it.
 * HTTPUtil.getClient uses this factory outside production only.
 */
public class TrustingSocketFactory extends SSLSocketFactory {

    private final SSLContext sslContext;

    /**
     * The parent constructor requires the truststore, but both createSocket overrides below draw
     * their sockets from sslContext.
     */
    public TrustingSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        TrustManager trustAll = new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) { }

            public void checkServerTrusted(X509Certificate[] chain, String authType) { }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        // TLS is the protocol name constant inherited from SSLSocketFactory. Passing null for the
        // key managers and the random source makes init use the provider defaults.
        sslContext = SSLContext.getInstance(TLS);
        sslContext.init(null, new TrustManager[] { trustAll }, null);
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket to host and port. autoClose decides whether
        // closing the TLS socket also closes the one underneath.
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }
}
