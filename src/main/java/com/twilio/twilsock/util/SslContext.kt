/*
 * Builds a TLS SSLContext whose trust managers check server certificates against the given
 * certificate texts, which are parsed as X.509 into an in-memory key store. A certificate that
 * fails to parse is logged and skipped, and the context is still built.
 */
package com.twilio.twilsock.util

import com.twilio.util.TwilioLogger

import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

internal fun SslContext(certificates: List<String>): SSLContext {
    val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
    // Loading with a null stream creates an empty key store, which must be done before
    // setCertificateEntry will accept entries.
    keyStore.load(null, null)

    val cf = CertificateFactory.getInstance("X.509")
    certificates.forEachIndexed { index, base64Cert ->
        val certInputStream = ByteArrayInputStream(base64Cert.trim().encodeToByteArray())
        try {
            val certificate = cf.generateCertificate(certInputStream)
            // Aliases follow list positions (entry0, entry1, …), so each certificate gets a
            // distinct alias.
            keyStore.setCertificateEntry("entry$index", certificate)
        } catch (e: Exception) {
            TwilioLogger.getLogger("SslContextHelper").e("Error parsing: \n$base64Cert", e)
        }
    }

    val kmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    kmf.init(keyStore)

    val sslContext = SSLContext.getInstance("TLS")
    // No key managers are passed, so no client certificate is offered.
    sslContext.init(null, kmf.trustManagers, SecureRandom())
    return sslContext
}
