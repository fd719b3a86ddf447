/*
 * Builds an SSLSocketFactory whose trust manager accepts a server by comparing the public key of
 * its first certificate with PUB_KEY. The SSLContext uses the protocol named in PROTOCOL_TYPE, no
 * client key managers and a fresh SecureRandom. If the protocol lookup or initialization throws,
 * the stack trace is printed and null is returned, so callers must handle a null factory.
 */
package com.talveza.network;

import android.text.TextUtils;

import java.math.BigInteger;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

    /**
     * 协议类型
     */
    private static final String PROTOCOL_TYPE = "";
    private static final String PUB_KEY = "";


    public static SSLSocketFactory getDefSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance(PROTOCOL_TYPE);
            // Passing null key managers means the context offers no client certificate.
            sslContext.init(null, new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws
                        CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws
                        CertificateException {
                    // A null or empty chain throws IllegalArgumentException, which is not a
                    // CertificateException.
                    if (chain == null) {
                        throw new IllegalArgumentException("checkServerTrusted:x509Certificate " +
                                "array isnull");
                    }
                    if (!(chain.length > 0)) {
                        throw new IllegalArgumentException("checkServerTrusted: X509Certificate " +
                                "is empty");
                    }

                    // The key-exchange type must contain "RSA" in any case, e.g. "ECDHE_RSA"
                    // passes and "ECDHE_ECDSA" fails.
                    if (TextUtils.isEmpty(authType) || !authType.toUpperCase().contains("RSA")) {
                        throw new CertificateException("checkServerTrusted: AuthType is not RSA");
                    }

                    // 检查证书的公钥
                    RSAPublicKey PustPubKey = (RSAPublicKey) chain[0].getPublicKey();
                    // Hex of the whole encoded key as a positive number, so leading zeros drop
                    // out. For example, the bytes 0x00 0x30 give "30".
                    String pubKeyModulus = new BigInteger(1,
                            PustPubKey.getEncoded()).toString(16);
                    // Compared ignoring case, so upper- or lower-case hex in PUB_KEY both match.
                    if (!PUB_KEY.equalsIgnoreCase(pubKeyModulus)) {
                        throw new CertificateException("checkServerTrusted: got error public " +
                                "key:" + pubKeyModulus);
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    // Advertises no accepted issuers, since acceptance depends only on the key
                    // comparison above.
                    return new X509Certificate[0];
                }
            }}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return null;
    }
}
