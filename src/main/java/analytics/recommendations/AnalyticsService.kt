/*
 * Builds JSON request bodies for a recommendations service and posts them through EventApi,
 * identifying the user by an HMAC digest of the profile email. fetchRecommendations and
 * sendSitecoreEvent each call GetHashedUserId afresh, so both read config.email at call time, and
 * the class keeps no state between calls. Both suspend on the client call, and any exception that
 * call throws reaches the caller.
 */
package analytics.recommendations

import address.regions.UserProfile
import app.network.api.EventApi
import app.stash.Logger2
import app.stash.simpleName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.stash.HEX_DIGITS
import com.galdatec.hatch.network.dto.RecommendationsResponseProductItemDto
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

@Instrumented
class AnalyticsService(private val client: EventApi, private val config: UserProfile) {

    fun GetHashedUserId(): String {
        //HMAC-SHA256 of the trimmed, lowercased email, keyed with the email, as hex
        val hash =
            Mac.getInstance("HmacSHA256")
                .apply { init(SecretKeySpec(config.email.toByteArray(), "HmacSHA256")) }
        // The key is the email exactly as stored, while the message is trimmed and lowercased
        // first, so emails differing only in case or surrounding spaces give different digests.
        val digest = hash.doFinal(config.email.trim().lowercase().toByteArray())
        // Two hex characters per byte; SHA-256 gives 32 bytes, so the result is 64 characters.
        val hexChars = CharArray(digest.size shl 1)
        var index = 0
        for (byte in digest) {
            // Masking before the shift drops the sign extension of negative bytes: byte -1 becomes
            // int -1, masks to 0xf0 and shifts to 15, so the index stays within 0..15.
            hexChars[index] = HEX_DIGITS[(byte.toInt() and 0xf0) ushr 4]
            hexChars[index + 1] = HEX_DIGITS[byte.toInt() and 0xf]
            index += 2
        }
        val encodedKey = String(hexChars)
        return encodedKey
    }


    //fetch recommendations for a widget
    suspend fun fetchRecommendations(unitId: String): List<RecommendationsResponseProductItemDto> {
        // Asks for the first page of up to 50 products for the widget named by unitId, with a
        // fixed US English locale and the hashed id as the user.
        val recommendationsRequestJson = JSONObject(
            mapOf(
                "data" to JSONObject(
                    mapOf<String, Any>(
                        "context" to JSONObject(
                            mapOf(
                                "page" to JSONObject(
                                    mapOf(
                                        "uri" to "/index",
                                        "locale_country" to "us",
                                        "locale_language" to "en"
                                    )
                                ),
                                "user" to JSONObject(mapOf("user_id" to GetHashedUserId()))
                            )
                        ),
                        "widget" to JSONObject(mapOf("rfkid" to unitId)),
                        "n_item" to 50,
                        "page_number" to 1,
                        "content" to JSONObject(mapOf("product" to JSONObject())),
                        "rfk_force_exp_features" to JSONArray(arrayOf("useStdCategories"))
                    )
                )
            )
        )
        val requestBody = recommendationsRequestJson.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        val res = client.getRecommendations(requestBody)
        // Only the product list is returned; every other field of the response is dropped.
        return res.content.product.value
    }


    suspend fun sendSitecoreEvent(uri: String, sku: String, title: String) {
        //create context obj using input params
        val context =
            JSONObject( mapOf(
                "uri" to uri,
                "referrer" to uri,
                "sku" to sku,
                "title" to title,
                "locale_country" to "us",
                "locale_language" to "en",
                "locale_currency" to "USD"
            )
        )

        //create product obj using sku
        val products = JSONObject(mapOf("sku" to sku))
        val eventData =
            JSONObject(
                mapOf<String, Any>(
                "context" to context,
                "products" to products
            )
        )

        // t and t0 come from two separate clock reads, so they can differ by a millisecond.
        val dataJson = JSONObject(
            mapOf<String, Any>(
                "value" to eventData,
                "type" to "view",
                "name" to "pdp",
                "t" to System.currentTimeMillis(),
                "t0" to System.currentTimeMillis(),
                "uuid" to "reflektion_uuid",
                "user_id" to GetHashedUserId()
            )
        )
        val mainJson = JSONObject(mapOf("data" to dataJson))
        val requestToPost = mainJson.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        //use the EventApi to send an event
        val result=client.postEvent(requestToPost)
        // A failed response is only logged, not thrown, so callers cannot tell whether the event
        // was delivered.
        Logger2.logInfo(simpleName(), if (result.isSuccessful) "Sitecore event successfully sent!" else "Sitecore event sending failed!")
    }
}
