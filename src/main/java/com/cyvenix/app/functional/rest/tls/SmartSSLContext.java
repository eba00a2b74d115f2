package com.cyvenix.app.functional.rest.tls;

import com.obridex.mod.v2.core.IM;
import com.obridex.mod.v2.core.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Really simple wrapper for SSLContext, configured the 'fluent' way. Each setup() call overrides the previous params. <br>
 * <Br>
 * setupTrustChain uses a CA certificate from raw resources as the chain of trust. <br>
 * setupAllTrustedChain configures an SSLContext that uses the platform's default chain of trust. <br>
 * setupClientCertificate loads a PKCS12 client certificate; it must be called before build().
 * @deprecated
 */
@Deprecated
public class SmartSSLContext {

    private boolean useAllTrusted;

    private KeyManagerFactory kmf;
    private TrustManagerFactory tmf;
    public TrustManager[] trustManagers;

    public SSLSocketFactory socketFactory;
    private SSLContext context;

    public SmartSSLContext build() {
        try{
            context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), trustManagers, null);
            socketFactory = context.getSocketFactory();
        }
        catch (Exception e){
            Log.ex(e);
        }
        return this;
    }

    public SmartSSLContext setupAllTrustedChain() {
        useAllTrusted = true;
        tmf = null;
        trustManagers = getAllTrusted();

        return this;
    }

    public SmartSSLContext setupTrustChain(int caCertificate) {
        useAllTrusted = false;

        try{
            tmf = createCACertificate(caCertificate);
            trustManagers = tmf.getTrustManagers();
        }
        catch (Exception e){
            Log.ex(e);
            throw new IllegalStateException(e);
        }

        return this;
    }

    public SmartSSLContext setupClientCertificate(int clientCertificate, String keystorePassword) {
        try{
            kmf = createClientCertificateKeyManagerFactory(clientCertificate, keystorePassword);
        }
        catch (Exception e){
            Log.ex(e);
            throw new IllegalStateException(e);
        }

        return this;
    }

    /**
     * Creates a KeyManagerFactory from a PKCS12 client certificate stored in raw resources.
     * @param clientCertificate raw resource id of the PKCS12 keystore
     * @param keystorePassword password of the keystore
     * @return the initialized KeyManagerFactory
     */
    protected KeyManagerFactory createClientCertificateKeyManagerFactory(int clientCertificate, String keystorePassword)
            throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, UnrecoverableKeyException {

        KeyStore clientKeyStore = KeyStore.getInstance("PKCS12");
        InputStream in = IM.resources().openRawResource(clientCertificate);
        try {
            clientKeyStore.load(in, keystorePassword.toCharArray());
        } finally {
            closeQuietly(in);
        }

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(clientKeyStore, null);
        return kmf;
    }

    /**
     * Creates a CA certificate to be used as a certificate chain.
     *
     * The Key Store and Trust Managers are created and returned through the Trust Manager Factory.
     * - Creating a Key Store is overkill when you just want a trusted CA certificate for the
     * chain, but it is necessary.
     * - The trust manager became part of creating a X509 Trust Manager, the chain of trust.
     *
     * @return the initialized TrustManagerFactory
     */
    protected TrustManagerFactory createCACertificate(int caCertificate)
            throws CertificateException, KeyStoreException, NoSuchAlgorithmException, IOException{


        CertificateFactory cf = CertificateFactory.getInstance("X.509");

        // creating certificate from original cert
        Certificate ca;
        InputStream in = IM.resources().openRawResource(caCertificate);
        try {
            ca = cf.generateCertificate(in);
        } finally {
            closeQuietly(in);
        }

        // creating a KeySore to hold our newly created certificate
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        // creating a trust manager for our certificate
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);

        return tmf;
    }

    private static X509TrustManager[] getAllTrusted(){
        // Use the platform's default trust manager to validate certificate chains
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return new X509TrustManager[] {(X509TrustManager) tm};
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            Log.ex(e);
        }

        // null lets SSLContext fall back to the platform's default trust managers
        return null;
    }


    public static void closeQuietly(final Closeable c) {
        if(c != null) {
            try { c.close(); }
            catch(final Exception ignored) { }
        }
    }
}
