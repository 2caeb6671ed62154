/*
 * Signs outgoing requests whose second path segment is in a fixed list by adding an HMAC-SHA256
 * authorization header; other requests pass through unchanged. The signed text joins the method,
 * the body's MD5 hex, the content type, the Unix time in seconds, and the path with its query. The
 * key is the private key, or the user key once the provider's credentials hold a user token.
 */
package midelio.auth

import android.util.Base64
import app.stash.HEX_DIGITS
import java.security.MessageDigest
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class SigningInterceptor(
    config: MideLioConfig,
    val credentials: MideLioCredentials,
    storeService: StoreService,
    val provider: CredentialsProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Only the second path segment is checked: for /api/rewards/5 it is rewards, so the
        // request is signed. URLs with fewer than two segments are never signed.
        val shouldBeSigned = request.url.toString().toHttpUrlOrNull()?.pathSegments.takeIf { it != null && it.size > 1 }?.get(1)
            ?.let {
                listOf(
                    "user_auth_sign_in",
                    "users",
                    "reward_categories",
                    "activities",
                    "rewards",
                    "code_redemption_campaign",
                    "claim_receipt",
                    "survey",
                ).contains(it)
            }
            ?: false

        if (!shouldBeSigned) return chain.proceed(request)

        val unixEpochTimeInSeconds = System.currentTimeMillis() / 1000 // seconds

        val builder = request.newBuilder()
        // This token header uses the constructor's credentials. From the next line on, the local
        // name credentials refers to provider.credentials, which supplies the key.
        if (credentials.userToken.isNullOrBlank().not()) {
            builder.addHeader("X-CT-USER-TOKEN", credentials.userToken.toString())
        }

        val credentials = provider.credentials
        // When the provider's userToken is non-blank, userKey must be non-null, or the !! throws a
        // NullPointerException.
        val key =
            if (credentials.userToken.isNullOrBlank()) credentials.privateKey else credentials.userKey!!

        // MD5 of the body as hex, and its content type
        val body = request.body
        // The body is written into a Buffer and read back as UTF-8 text for hashing. A bodyless
        // request puts two empty lines into the signed text instead.
        val (contentMd5Hash, contentType) = if (body != null) {
            val content = Buffer().also { body.writeTo(it) }.readUtf8()
            val digest = MessageDigest.getInstance("MD5").digest(content.toByteArray(charset = Charsets.UTF_8))
            val md5Hex = CharArray(digest.size shl 1)
            var index = 0
            // Each byte yields two characters, high nibble first: 0xAB picks HEX_DIGITS[10] and
            // then HEX_DIGITS[11], so the 16 MD5 bytes become 32 characters.
            for (byte in digest) {
                md5Hex[index++] = HEX_DIGITS[(byte.toInt() and 0xf0) ushr 4]
                md5Hex[index++] = HEX_DIGITS[byte.toInt() and 0xf]
            }
            Pair(String(md5Hex), body.contentType() ?: "application/json")
        } else {
            Pair("", "")
        }

        val method = request.method.uppercase(Locale.US)
        val path = request.url.run {
            // The segments are joined after a leading slash, and any query is appended after a ?:
            // segments [a, b] with query x=1 give /a/b?x=1. OkHttp supplies the segments and query
            // in decoded form.
            pathSegments.joinToString("/", "/") + query?.let { "?$it" }.orEmpty()
        }


        // The five values are joined by newlines in a fixed order; changing the order or any value
        // changes the signature.
        val signature =
            """$method
$contentMd5Hash
$contentType
$unixEpochTimeInSeconds
$path""".toByteArray(charset = Charsets.UTF_8)

        val hmac = Mac.getInstance("HmacSHA256").run {
            init(SecretKeySpec(key.toByteArray(charset = Charsets.UTF_8), "HmacSHA256"))
            this.doFinal(signature)
        }
        val hmacHex = CharArray(hmac.size shl 1)
        var hexIndex = 0
        // The 32-byte HMAC becomes 64 hex characters. Base64 then encodes those characters, not
        // the raw HMAC bytes, giving 88 characters without line breaks.
        for (byte in hmac) {
            hmacHex[hexIndex++] = HEX_DIGITS[(byte.toInt() and 0xf0) ushr 4]
            hmacHex[hexIndex++] = HEX_DIGITS[byte.toInt() and 0xf]
        }
        val authHeaderContent =
            Base64.encodeToString(String(hmacHex).toByteArray(charset = Charsets.UTF_8), Base64.NO_WRAP)

        // this.credentials is the constructor's object, so the public key does not come from
        // provider.credentials.
        val headerValue = """CTApiV2Auth ${this.credentials.publicKey}:$authHeaderContent"""
        // The timestamp header carries the same seconds value that was signed.
        builder.addHeader(
            "X-CT-AUTHORIZATION",
            headerValue
        ).addHeader("X-CT-IS-END-USER", "1").addHeader("X-CT-TIMESTAMP", "$unixEpochTimeInSeconds")

        val requestExecute = builder.build()
        return chain.proceed(requestExecute)
    }
}
