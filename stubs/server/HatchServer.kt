// Stands for the app's own servers, which cannot be had here: one small HTTP server on this machine
// (the JDK's com.sun.net.httpserver) that answers the calls the app makes, from the state that
// Shop.kt keeps in memory, seeded from data.json beside this file:
// - POST /: the GraphQL operations of app/graphql, for both GraphQL clients (the shop and its
//   events, config strings "4109" and "4114"), served by graphql-java over schema.graphqls;
// - /loyalty/...: the loyalty REST API of app.network.api.HatchApi (config string "4201");
// - /chat/...: ChatApi's chat token and conversation launch ("4110"); the token is a JWT that the
//   Twilio Conversations stand-in under stubs/com/twilio accepts, for the signed-in customer;
// - /api/...: EventApi's events and search recommendations ("4605");
// - /images/...: the data's placeholder images, one solid colour each (the search's also over HTTPS,
//   on a certificate made at start, see tls);
// - /functions/<name>: the callable functions that FunctionsClient calls through the stand-in
//   under stubs/com/google/firebase/functions ({"data": ...} in, {"result": ...} or {"error": ...} out).
// The test runner StartHost starts it before the app and points the settings at it.
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.Base64
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

@Suppress("UNCHECKED_CAST")
class HatchServer private constructor(private val http: HttpServer, private val https: HttpsServer, private val dir: File) {
    val url: String = "http://127.0.0.1:${http.address.port}/"
    /** The same answers over TLS ([tls]), without a scheme, as the search gives its images' addresses. */
    private val secureUrl = "//127.0.0.1:${https.address.port}/"
    var shop = Shop(normalize(json.fromJson(File(dir, "data.json").readText())) as Map<String, Any?>, url, secureUrl)
        private set
    private var graphQL = ShopGraphQL(shop, File(dir, "schema.graphqls").readText().replace("STORE_ID_FIELD", Shop.STORE_ID_FIELD))

    /** Starts over from data.json, as at a new start of the program. */
    fun reset() {
        outOfService.clear()
        shop = Shop(normalize(json.fromJson(File(dir, "data.json").readText())) as Map<String, Any?>, url, secureUrl)
        graphQL = ShopGraphQL(shop, File(dir, "schema.graphqls").readText().replace("STORE_ID_FIELD", Shop.STORE_ID_FIELD))
    }
    /** Paths ("loyalty/users") that the server answers as out of service (503) while a test keeps them so. */
    val outOfService: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    private val chatSecret = java.util.UUID.randomUUID().toString().toByteArray()

    init {
        https.httpsConfigurator = HttpsConfigurator(tls)
        for (server in listOf(http, https)) {
            server.executor = Executors.newCachedThreadPool { Thread(it, "hatch-server").apply { isDaemon = true } }
            server.createContext("/") { exchange ->
                try {
                    answer(exchange)
                } catch (e: Exception) {
                    send(exchange, 500, mapOf("error" to "internal", "message" to e.toString()))
                }
            }
        }
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8).takeIf { it.isNotBlank() }?.let { normalize(json.fromJson(it)) }
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        if (outOfService.any { path.startsWith(it) }) return send(exchange, 503, mapOf("error" to "unavailable", "message" to "/$path is out of service"))
        when {
            path.isEmpty() || path == "graphql" -> send(exchange, 200, graphQL.execute(body as Map<String, Any?>, bearer))
            path.startsWith("loyalty/") -> try {
                send(exchange, 200, loyalty(exchange.requestMethod, path.removePrefix("loyalty/").split('/'), query, body as Map<String, Any?>?,
                    exchange.requestHeaders.getFirst("X-CT-USER-TOKEN")))
            } catch (e: Refused) {
                send(exchange, 400, mapOf("error" to e.category, "message" to e.message))
            }
            path.startsWith("chat/") -> try {
                send(exchange, 200, chat(path, shop.customerOf(bearer), body as Map<String, Any?>?))
            } catch (e: Refused) {
                send(exchange, 401, mapOf("message" to e.message))
            }
            path == "api/event/1" -> { shop.record("event", body as Map<String, Any?>?); send(exchange, 204, null) }
            path == "api/search-rec/3" -> send(exchange, 200, recommendations(body as Map<String, Any?>?))
            path.startsWith("images/") -> image(exchange, path)
            path.startsWith("functions/") -> try {
                send(exchange, 200, mapOf("result" to function(path.removePrefix("functions/"), (body as Map<String, Any?>?)?.get("data") as Map<String, Any?>?)))
            } catch (e: Refused) {
                val status = mapOf("INVALID_ARGUMENT" to 400, "FAILED_PRECONDITION" to 400, "NOT_FOUND" to 404, "ALREADY_EXISTS" to 409)[e.category] ?: 400
                send(exchange, status, mapOf("error" to mapOf("status" to e.category, "message" to e.message) +
                    (e.code?.let { mapOf("details" to mapOf("error" to it, "message" to e.message)) } ?: emptyMap())))
            }
            else -> send(exchange, 404, mapOf("error" to "not_found", "message" to "No call answers /$path"))
        }
    }

    /** HatchApi: rewards, activities, users and their histories, surveys and code campaigns. */
    private fun loyalty(method: String, path: List<String>, query: Map<String, String>, body: Map<String, Any?>?, userToken: String?): Any? {
        val customer = shop.loyaltyCustomer(userToken)
        fun own(id: String) = if (id == customer["stash_id"]) customer else throw Refused("The user may not access user $id", "user_access_invalid")
        return when {
            path == listOf("rewards") -> shop.rewards.map { reward(it) }
            path == listOf("reward_categories") -> shop.rewardCategories
            path == listOf("activities", "extended") -> shop.activities.map { activity(it) }
            path.size == 2 && path[0] == "users" -> own(path[1]).let { c ->
                mapOf("id" to c["stash_id"], "date_created" to dateSeconds(c["created_at"]), "redeemable_points" to c["points"],
                    "total_points" to c["total_points"], "fan_level" to c["fan_level"], "email_address" to c["email"],
                    "gender_id" to c["gender"]?.toString(), "city" to address(c)?.get("city"),
                    "state" to (address(c)?.get("region") as Map<String, Any?>?)?.get("region_code"), "postal_code" to address(c)?.get("postcode"))
            }
            path.size == 3 && path[0] == "users" -> shop.history(own(path[1]), path[2]).toList()
            path == listOf("survey") && method == "GET" -> surveyActivity(query["id"]!!).let { a ->
                (a["survey"] as Map<String, Any?>) + mapOf("id" to a["survey_id"])
            }
            path.size == 2 && path[0] == "survey" -> {
                val activity = shop.activities.firstOrNull { it["survey_id"] == path[1] } ?: throw Refused("No survey ${path[1]}", "survey_not_found")
                own(body!!["user_id"].toString())
                val answers = body["survey_responses"] as List<Map<String, Any?>>
                val questions = Shop.list<Map<String, Any?>>((activity["survey"] as Map<String, Any?>)["questions"]).map { it["id"].toString() }
                if (answers.any { it["id"].toString() !in questions }) throw Refused("An answer names no question of the survey", "survey_invalid")
                shop.record("survey", mapOf("survey_id" to path[1], "user_id" to customer["stash_id"], "answers" to answers))
                shop.credit(customer, activity)
                mapOf("activity_id" to activity["id"], "name" to activity["name"], "num_points" to activity["num_points"])
            }
            path == listOf("code_redemption_campaign") -> surveyOrCampaign(query["id"]!!).let { a -> mapOf("id" to a["campaign_id"], "code_field_name" to "Code") }
            path == listOf("code_redemption_campaign", "submit") -> {
                own(body!!["user_id"].toString())
                mapOf("num_points" to shop.redeemCode(customer, body["campaign_id"].toString(), body["code_value"].toString()))
            }
            else -> throw Refused("No call answers $method /loyalty/${path.joinToString("/")}", "not_found")
        }
    }

    private fun surveyActivity(id: String) = shop.activities.firstOrNull { (it["id"] == id || it["survey_id"] == id) && it["survey"] != null }
        ?: throw Refused("No survey for $id", "survey_not_found")
    private fun surveyOrCampaign(id: String) = shop.activities.firstOrNull { (it["id"] == id || it["campaign_id"] == id) && it["campaign_id"] != null }
        ?: throw Refused("No code redemption campaign for $id", "campaign_not_found")
    private fun address(c: Map<String, Any?>) = Shop.list<Map<String, Any?>>(c["addresses"]).let { a -> a.firstOrNull { it["default_home"] == true } ?: a.firstOrNull() }
    private fun dateSeconds(day: Any?) = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(day.toString())!!.time / 1000

    private fun reward(r: Map<String, Any?>) = r + mapOf("image" to shop.image(r["image"]), "is_enabled" to 1,
        "additional_images" to Shop.list<Any?>(r["additional_images"]).map { shop.image(it) }, "is_digital_download" to if (r["is_digital_download"] == true) 1 else 0)
    private fun activity(a: Map<String, Any?>) = a + mapOf("image" to shop.image(a["image"]), "public_title" to (a["public_title"] ?: a["title"]))

    /** ChatApi: a chat access token for the customer, and a conversation with a store. */
    private fun chat(path: String, customer: Json, body: Map<String, Any?>?): Any = when (path) {
        "chat/androiduser/get" -> mapOf("access_token" to chatToken(customer["stash_id"].toString()))
        "chat/conversation/launch" -> {
            val store = shop.stores.firstOrNull { it["id"] == body?.get("store_id")?.toString() } ?: throw Refused("No store ${body?.get("store_id")}", "not_found")
            val record = shop.record("conversation", mapOf("store_id" to store["id"], "identity" to customer["stash_id"]))
            mapOf("conversation_sid" to "CH%032x".format(record["id"] as Int))
        }
        else -> throw Refused("No call answers /$path", "not_found")
    }

    /**
     * A JWT (HS256) whose grants name the chat identity, valid for an hour: the customer's, or a
     * store clerk's (tests post as a store with it).
     */
    fun chatToken(identity: String): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val now = System.currentTimeMillis() / 1000
        val head = enc.encodeToString(json.toJson(mapOf("alg" to "HS256", "typ" to "JWT", "cty" to "twilio-fpa;v=1")).toByteArray())
        val claims = enc.encodeToString(json.toJson(mapOf("jti" to "SK-$now", "iat" to now, "exp" to now + 3600,
            "grants" to mapOf("identity" to identity, "chat" to mapOf("service_sid" to "IS-hatch")))).toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(chatSecret, "HmacSHA256")) }.doFinal("$head.$claims".toByteArray())
        return "$head.$claims.${enc.encodeToString(mac)}"
    }

    /** EventApi's recommendations: the most viewed products (by the events posted), at most n_item. */
    private fun recommendations(body: Map<String, Any?>?): Any {
        val limit = ((body?.get("data") as Map<String, Any?>?)?.get("n_item") as Int?) ?: 10
        val events = shop.recorded.filter { it["kind"] == "event" }.map { json.toJson(it) }
        val products = shop.products.sortedByDescending { p -> events.count { it.contains("\"${p["sku"]}\"") } }.take(limit)
        return mapOf("content" to mapOf("product" to mapOf("value" to products.map { graphQL.searchProduct(it) })))
    }

    /** The callable functions: credit an activity, place a reward order, submit a receipt. */
    private fun function(name: String, data: Map<String, Any?>?): Any? {
        val customer = shop.customerByStashId(data?.get("userId").toString()) ?: throw Refused("No user ${data?.get("userId")}", "NOT_FOUND")
        return when (name) {
            "creditActivity" -> {
                val activity = shop.activity(data!!["activityId"].toString()) ?: throw Refused("No activity ${data["activityId"]}", "NOT_FOUND")
                mapOf("awarded" to shop.credit(customer, activity))
            }
            "placeOrder" -> {
                val reward = shop.reward(data!!["rewardId"].toString()) ?: throw Refused("No reward ${data["rewardId"]}", "NOT_FOUND")
                val balance = shop.redeem(customer, reward, (data["quantity"] as Number).toInt())
                shop.record("order", data)
                mapOf("ending_balance" to balance.toString())
            }
            "submitOnlineReceipt", "submitOnlineReceiptV2", "submitInStoreReceipt", "submitInStoreReceiptV2" -> {
                if (shop.recorded.any { it["kind"] == "receipt" && it["receiptNumber"] == data!!["receiptNumber"] }) {
                    throw Refused("The receipt was already submitted", "ALREADY_EXISTS", "receipt_already_claimed")
                }
                shop.record("receipt", data!! + mapOf("function" to name))
                mapOf("accepted" to true)
            }
            else -> throw Refused("No function $name", "NOT_FOUND")
        }
    }

    /** The data's image addresses: a placeholder of one solid colour, a different one for each name. */
    private fun image(exchange: HttpExchange, path: String) {
        val picture = java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply { color = java.awt.Color.getHSBColor((path.hashCode() and 0xff) / 255f, 0.45f, 0.8f); fillRect(0, 0, 96, 96) }
        val bytes = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(picture, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun send(exchange: HttpExchange, status: Int, value: Any?) {
        val bytes = if (value == null) ByteArray(0) else json.toJson(value).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

        /** Starts the server on a free port of this machine, with its state from data.json in [dir]. */
        fun start(dir: File): HatchServer = HatchServer(HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0),
            HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0), dir).also { it.http.start(); it.https.start() }

        /**
         * The TLS of the HTTPS answers: a key and a certificate for 127.0.0.1 that the JDK's keytool
         * makes at start; the test runner (StartHost) has the app's connections trust it.
         */
        val tls: SSLContext by lazy {
            val file = File.createTempFile("hatch-server", ".p12").apply { delete(); deleteOnExit() }
            val pass = java.util.UUID.randomUUID().toString()
            ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "server", "-keyalg", "EC",
                "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", file.path,
                "-storepass", pass).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor()
            val keys = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, pass.toCharArray()) } }
            SSLContext.getInstance("TLS").apply {
                init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, pass.toCharArray()) }.keyManagers,
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers, null)
            }
        }

        /** Moshi reads every number as a double: whole numbers become Int (or Long), maps and lists mutable. */
        private fun normalize(value: Any?): Any? = when (value) {
            is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key as String to normalize(it.value) }
            is List<*> -> value.mapTo(ArrayList()) { normalize(it) }
            is Double -> if (value % 1.0 == 0.0) (if (value in -2.0e9..2.0e9) value.toInt() else value.toLong()) else value
            else -> value
        }
    }
}
