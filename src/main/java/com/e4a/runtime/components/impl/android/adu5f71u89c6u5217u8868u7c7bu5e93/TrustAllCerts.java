/*
 * An X509TrustManager that hands every client check, server check and issuer query to the
 * platform's default X509TrustManager, which it looks up once when the instance is created. A
 * chain the platform rejects surfaces as an IllegalArgumentException wrapping the
 * CertificateException, because these overrides do not declare the checked exception.
 */
package com.e4a.runtime.components.impl.android.adu5f71u89c6u5217u8868u7c7bu5e93;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllCerts implements X509TrustManager {
            private final X509TrustManager platform = platformTrustManager();

            /**
             * Initialising the factory with a null KeyStore makes it use the system's default
             * trust store; the first X509TrustManager it offers is returned.
             */
            private static X509TrustManager platformTrustManager() {
                try {
                    TrustManagerFactory factory = TrustManagerFactory.getInstance(
                            TrustManagerFactory.getDefaultAlgorithm());
                    factory.init((KeyStore) null);
                    for (TrustManager tm : factory.getTrustManagers()) {
                        if (tm instanceof X509TrustManager) {
                            return (X509TrustManager) tm;
                        }
                    }
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
                // Reached when the factory offers no X509TrustManager. The field initialiser then
                // throws, and so does the constructor.
                throw new IllegalStateException("No X509TrustManager available");
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String
                    authType) {
                try {
                    platform.checkClientTrusted(chain, authType);
                } catch (CertificateException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            @Override
            public void checkServerTrusted(X509Certificate[] chain, String
                    authType) {
                try {
                    platform.checkServerTrusted(chain, authType);
                } catch (CertificateException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return platform.getAcceptedIssuers();
            }
        }
