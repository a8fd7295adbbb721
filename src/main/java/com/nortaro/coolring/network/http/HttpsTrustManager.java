/*
 * Implements X509TrustManager by handing client and server certificate checks to the platform's
 * default X509 trust manager, which is looked up again for every check. createSSLSocketFactory
 * places an instance of this class in a TLS SSLContext and returns that context's socket factory.
 * The class also holds a hostname verifier built on the platform default verifier, plus a
 * certificate file name and a key string.
 */
package com.nortaro.coolring.network.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSl证书管理
 */
public class HttpsTrustManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Each check builds a new TrustManagerFactory, so no trust state is kept between calls.
        systemTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    // 使用系统默认的证书校验
    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the platform's default trusted CA
            // certificates.
            factory.init((KeyStore) null);
            // The first X509TrustManager the factory offers is used; other manager types are
            // skipped.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Factory errors are wrapped so callers only ever see the CertificateException
            // declared by the interface.
            throw new CertificateException(e);
        }
        // Reached only when the default factory offers no X509TrustManager.
        throw new CertificateException("No default X509TrustManager");
    }


    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            HostnameVerifier hv =
                    HttpsURLConnection.getDefaultHostnameVerifier();
            return hv.verify("xxx.xxx.xxx", session);
        }
    }


    /**
     * Returns null when the TLS context cannot be created or initialized, because the exception is
     * swallowed; callers must handle a null factory.
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new HttpsTrustManager()}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return ssfFactory;
    }

    private final String certName = "general.cer";

    public static String PUBLIC_KEY = "da7f465677418ea514802c4c94b980edfed92cf5917be51f322ad824f0452a898831700e027c56f5790e0649c3d6c988dadac149ce2570c88f4eb1e3094fce73a7eeeccd653b0d4ab33c2bec879c579c66df80ceae26c5d631ee61c140f5ad9155e72424fedc9faeff88215c87978d492f22a986a987fc198462d319ad3d48c3722c95572a898720b0a978cc6e52c5b5229fd12360ccb7ef355c1ec79ce2aa50e7fc7bf20207d682b9334a9c93bd4b3f207617de6aa65748053ebc9da4f0fd5b58cba987b56529555a992d62f610c072be9291c06c3038c6148aa68fbb2b3cb6fd78bbbdd4ab492bfd8b555334eceaa709b7286081ac331669182d6532662bf";

}
