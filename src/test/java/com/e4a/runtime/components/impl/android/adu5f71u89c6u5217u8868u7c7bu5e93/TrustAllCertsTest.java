/*
 * Checks that TrustAllCerts rejects a one-certificate chain made from the self-signed.pem test
 * resource, expecting IllegalArgumentException from both the server check and the client check.
 */
package com.e4a.runtime.components.impl.android.adu5f71u89c6u5217u8868u7c7bu5e93;

import static org.junit.Assert.assertThrows;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Test;

public class TrustAllCertsTest {

    @Test
    public void chainThePlatformDoesNotTrustIsRefused() throws Exception {
        X509Certificate selfSigned;
        try (InputStream pem = getClass().getResourceAsStream("/self-signed.pem")) {
            selfSigned = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(pem);
        }
        // The chain holds only the self-signed certificate, with nothing above it.
        X509Certificate[] chain = {selfSigned};
        TrustAllCerts trustManager = new TrustAllCerts();
        assertThrows(IllegalArgumentException.class, () -> trustManager.checkServerTrusted(chain, "ECDHE_ECDSA"));
        assertThrows(IllegalArgumentException.class, () -> trustManager.checkClientTrusted(chain, "EC"));
    }
}
