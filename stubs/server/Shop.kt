// Part of the stand-in for the app's own servers (see HatchServer.kt): their state, in memory,
// seeded from data.json beside this file. Customers, their tokens, wishlists, points and histories,
// the catalogue with stock per store, rewards, activities with their surveys and codes, and the
// home feed's sections. Every answer is computed from the request and this state.
package server

import java.util.UUID

typealias Json = MutableMap<String, Any?>

/** A call the server refuses: the message and the category or status the app reads. */
/** [code] is the error code that the app reads from a callable function's error details. */
class Refused(message: String, val category: String, val code: String? = null) : RuntimeException(message)

@Suppress("UNCHECKED_CAST")
class Shop(data: Map<String, Any?>, private val baseUrl: String, private val secureUrl: String) {
    val customers: MutableList<Json> = list(data["customers"])
    val products: List<Json> = list(data["products"])
    val rewards: List<Json> = list(data["rewards"])
    val rewardCategories: List<Json> = list(data["reward_categories"])
    val activities: List<Json> = list(data["activities"])
    val countries: List<Json> = list(data["countries"])
    val stores: List<Json> = list(data["stores"])
    val homeFeed: List<Json> = list(data["home_feed"])
    /** Customer token (GraphQL "Authorization: Bearer") -> customer's email. */
    private val tokens = HashMap<String, String>()
    /** Everything the app reports (events, receipts, survey answers), in the order it came. */
    val recorded: MutableList<Json> = java.util.concurrent.CopyOnWriteArrayList()
    private var nextId = 1000

    init {
        customers.forEach { it.getOrPut("stash_key") { newKey() } }
    }

    @Synchronized fun newId(): Int = ++nextId
    private fun newKey() = UUID.randomUUID().toString().replace("-", "")

    // --- customers and sign-in ---

    @Synchronized
    fun signIn(email: String, password: String): Json {
        val customer = customers.firstOrNull { (it["email"] as String).equals(email, true) && it["password"] == password }
            ?: throw Refused("The account sign-in was incorrect or your account is disabled temporarily. Please wait and try again later.", "graphql-authentication")
        val token = newKey()
        tokens[token] = customer["email"] as String
        customer["stash_token"] = newKey()
        return mutableMapOf("token" to token, "stash_data" to stashToken(customer))
    }

    fun stashToken(customer: Json): Json =
        mutableMapOf("stash_token" to customer["stash_token"], "stash_key" to customer["stash_key"], "user_id" to customer["stash_id"])

    /** The customer of a shop token; refused as unauthorized without one. */
    @Synchronized
    fun customerOf(token: String?): Json = token?.let { t -> tokens[t]?.let { email -> customers.firstOrNull { it["email"] == email } } }
        ?: throw Refused("The current customer isn't authorized.", "graphql-authorization")

    /** The customer of a loyalty user token (X-CT-USER-TOKEN). */
    @Synchronized
    fun loyaltyCustomer(userToken: String?): Json = customers.firstOrNull { userToken != null && it["stash_token"] == userToken }
        ?: throw Refused("The user token is invalid", "user_access_invalid")

    @Synchronized
    fun customerByStashId(stashId: String): Json? = customers.firstOrNull { it["stash_id"] == stashId }

    @Synchronized
    fun createCustomer(input: Map<String, Any?>): Json {
        val email = input["email"] as String
        if (customers.any { (it["email"] as String).equals(email, true) }) {
            throw Refused("A customer with the same email address already exists in an associated website.", "graphql-already-exists")
        }
        val customer: Json = mutableMapOf(
            "email" to email, "password" to input["password"], "firstname" to input["firstname"],
            "lastname" to input["lastname"], "date_of_birth" to input["date_of_birth"],
            "mobile_number" to input["mobile_number"], "created_at" to today(),
            "stash_id" to (2000 + newId()).toString(), "stash_key" to newKey(), "points" to 0, "total_points" to 0,
            "fan_level" to "Fan", "addresses" to mutableListOf<Json>(), "wishlist" to mutableListOf<Json>(),
        )
        updateCustomer(customer, input)
        val region = input["region"] as Map<String, Any?>?
        (customer["addresses"] as MutableList<Json>) += mutableMapOf(
            "id" to newId(), "firstname" to input["firstname"], "lastname" to input["lastname"], "street" to input["street"],
            "city" to input["city"], "region" to region, "region_id" to region?.get("region_id"), "postcode" to input["zipcode"],
            "country_code" to input["country"], "telephone" to input["mobile_number"], "default_billing" to true,
            "default_shipping" to true, "default_home" to true,
        )
        customers += customer
        return customer
    }

    /** Stores the fields that the update input gives; the identity fields come as comma-separated ids. */
    fun updateCustomer(customer: Json, input: Map<String, Any?>) = synchronized(this) {
        for ((key, value) in input) when (key) {
            "att_gender", "att_ethnicity" -> customer[key] = (value as String?)?.split(',')?.mapNotNull { it.trim().toIntOrNull() }
            "att_has_app" -> customer[key] = value == 1 || value == true
            "dob" -> customer["date_of_birth"] = value
            Shop.STORE_ID_FIELD -> customer["store_id"] = value
            "password", "email", "zipcode", "country", "city", "street", "region" -> Unit
            else -> customer[key] = value
        }
    }

    /** Creates an address, or updates the customer's address [id]: only the fields given change. */
    fun saveAddress(customer: Json, id: Int?, input: Map<String, Any?>): Json = synchronized(this) {
        val addresses = customer.getOrPut("addresses") { mutableListOf<Json>() } as MutableList<Json>
        val address = if (id == null) mutableMapOf<String, Any?>("id" to newId()).also { addresses += it }
        else addresses.firstOrNull { it["id"] == id } ?: throw Refused("Could not find a address with ID \"$id\"", "graphql-no-such-entity")
        address.putAll(input)
        (input["region"] as Map<String, Any?>?)?.let { address["region_id"] = it["region_id"] }
        if (input["default_shipping"] == true) addresses.filter { it !== address }.forEach { it["default_shipping"] = false }
        address
    }

    @Synchronized
    fun deleteAccount(customer: Json) {
        customers.remove(customer)
        tokens.values.removeAll { it == customer["email"] }
    }

    // --- catalogue and wishlist ---

    fun product(sku: String): Json? = products.firstOrNull { it["sku"] == sku }
    private fun productOfVariant(sku: String): Json? = products.firstOrNull { p -> sizes(p).any { it["sku"] == sku } }
    fun sizes(product: Map<String, Any?>): List<Json> = list(product["sizes"])
    fun image(path: Any?): String? = (path as String?)?.let { if (it.startsWith("/")) baseUrl.trimEnd('/') + it else it }
    /** The same image over HTTPS, its address without a scheme. */
    fun secureImage(path: Any?): String? = (path as String?)?.let { if (it.startsWith("/")) secureUrl.trimEnd('/') + it else it }

    /** Stock of a variant sku at each store (store id -> quantity). */
    fun stock(sku: String): Map<String, Any?> =
        products.flatMap { sizes(it) }.firstOrNull { it["sku"] == sku }?.get("stock") as Map<String, Any?>?
            ?: product(sku)?.let { p -> sizes(p).flatMap { (it["stock"] as Map<String, Any?>).entries }.groupBy({ it.key }) { (it.value as Number).toInt() }.mapValues { it.value.sum() } }
            ?: emptyMap()

    fun wishlistOf(customer: Json): MutableList<Json> = synchronized(this) {
        customer.getOrPut("wishlist") { mutableListOf<Json>() } as MutableList<Json>
    }

    fun wishlistId(customer: Json) = "wl-" + customer["stash_id"]

    /**
     * The sku of a wishlist item as the shop gives it: the size that its selected options pick
     * (base64 of "configurable/<attribute>/<value index>"), else the sku it was added with.
     */
    fun wishlistItemSku(item: Json): Any? {
        val chosen = list<Any?>(item["selected_options"]).map { String(java.util.Base64.getDecoder().decode(it.toString())).split('/') }
            .firstOrNull { it.size == 3 && it[0] == "configurable" }?.get(2)
        return product(item["product_sku"] as String)?.let { p -> sizes(p).firstOrNull { it["value_index"].toString() == chosen }?.get("sku") } ?: item["sku"]
    }

    /** Adds each item (sku of a product or of one of its sizes) or raises the quantity of one there. */
    fun addToWishlist(customer: Json, items: List<Map<String, Any?>>): List<String> = synchronized(this) {
        val errors = ArrayList<String>()
        for (item in items) {
            val sku = item["sku"] as String
            val product = product(sku) ?: productOfVariant(sku)
            if (product == null) { errors += "Could not find a product with SKU \"$sku\""; continue }
            val options = item["selected_options"] as List<Any?>?
            val existing = wishlistOf(customer).firstOrNull { it["sku"] == sku && it["selected_options"] == options }
            if (existing != null) existing["quantity"] = (existing["quantity"] as Number).toDouble() + ((item["quantity"] as Number?)?.toDouble() ?: 1.0)
            else wishlistOf(customer) += mutableMapOf("id" to newId().toString(), "sku" to sku, "product_sku" to product["sku"],
                "quantity" to ((item["quantity"] as Number?)?.toDouble() ?: 1.0), "selected_options" to options)
        }
        errors
    }

    fun removeFromWishlist(customer: Json, ids: List<String>): List<String> = synchronized(this) {
        val missing = ids.filter { id -> wishlistOf(customer).none { it["id"] == id } }
        wishlistOf(customer).removeAll { it["id"] in ids }
        missing.map { "The wishlist item with ID \"$it\" does not belong to the wishlist" }
    }

    fun updateWishlist(customer: Json, items: List<Map<String, Any?>>): List<String> = synchronized(this) {
        items.mapNotNull { item ->
            val entry = wishlistOf(customer).firstOrNull { it["id"] == item["wishlist_item_id"]?.toString() }
                ?: return@mapNotNull "The wishlist item with ID \"${item["wishlist_item_id"]}\" does not belong to the wishlist"
            item["quantity"]?.let { entry["quantity"] = (it as Number).toDouble() }
            item["selected_options"]?.let { entry["selected_options"] = it }
            null
        }
    }

    /**
     * Products whose name, brand, category or keywords hold every word of [keyphrase], then kept by
     * each filter (key: "brand", "category", "color" or "size"; value: any of the values; "final_price": its
     * "min:"/"max:" bounds), sorted by
     * [sort] ("price" or "name", ASC or DESC; otherwise in the catalogue's order).
     */
    fun search(keyphrase: String, filters: List<Map<String, Any?>>, sort: Map<String, Any?>?): List<Json> {
        val words = keyphrase.lowercase().split(' ').filter { it.isNotBlank() }
        var found = products.filter { p ->
            val text = listOf(p["name"], p["brand"], p["category"], list<Any?>(p["keywords"]).joinToString(" ")).joinToString(" ").lowercase()
            words.all { it in text }
        }
        for (filter in filters) {
            val values = (filter["value"] as List<Any?>).map { it.toString().lowercase() }
            found = if (filter["key"] == "final_price") found.filter { p -> inPriceRange(p, values) }
            else found.filter { p -> facetValues(p, filter["key"] as String).any { it.lowercase() in values } }
        }
        val sorted = when (sort?.get("name")) {
            "price" -> found.sortedBy { price(it) }
            "name" -> found.sortedBy { it["name"] as String }
            else -> found
        }
        return if (sort?.get("order") == "DESC") sorted.reversed() else sorted
    }

    fun facetValues(product: Map<String, Any?>, key: String): List<String> = when (key) {
        "size" -> sizes(product).map { it["label"] as String }
        else -> listOfNotNull(product[key]?.toString())
    }

    /** The price filter's bounds as the app sends them ("min:10", "max:80"): the product's price lies within. */
    private fun inPriceRange(product: Map<String, Any?>, bounds: List<String>): Boolean = bounds.all { bound ->
        val (side, value) = bound.split(':', limit = 2).let { it[0] to it.getOrNull(1)?.toDoubleOrNull() }
        value == null || if (side == "min") price(product) >= value else price(product) <= value
    }

    fun price(product: Map<String, Any?>): Double = ((product["special_price"] ?: product["price"]) as Number).toDouble()

    // --- loyalty: rewards, activities, points ---

    fun activity(id: String): Json? = activities.firstOrNull { it["id"] == id }
    fun reward(id: String): Json? = rewards.firstOrNull { it["id"] == id }
    fun history(customer: Json, key: String): MutableList<Json> = synchronized(this) {
        customer.getOrPut(key) { mutableListOf<Json>() } as MutableList<Json>
    }

    /** Credits the activity's points once per customer; false when it was credited before. */
    fun credit(customer: Json, activity: Map<String, Any?>, extra: Map<String, Any?>? = null): Boolean = synchronized(this) {
        val history = history(customer, "activity_history")
        if (history.any { it["activity_id"] == activity["id"] }) return false
        val points = (activity["num_points"] as Number).toInt()
        customer["points"] = (customer["points"] as Number).toInt() + points
        customer["total_points"] = (customer["total_points"] as Number).toInt() + points
        val now = System.currentTimeMillis() / 1000
        history += mutableMapOf("activity_id" to activity["id"], "name" to activity["name"], "num_points" to points,
            "date_awarded" to now, "date_created" to now, "extra_data" to extra)
        true
    }

    /** Takes the reward's cost times [quantity] off the balance; refused when the balance is short. */
    fun redeem(customer: Json, reward: Map<String, Any?>, quantity: Int): Int = synchronized(this) {
        val cost = (reward["num_points"] as Number).toInt() * quantity
        val balance = (customer["points"] as Number).toInt()
        if (quantity < 1) throw Refused("The quantity must be at least 1", "INVALID_ARGUMENT")
        if (cost > balance) throw Refused("Not enough points: $cost needed, $balance available", "FAILED_PRECONDITION")
        customer["points"] = balance - cost
        history(customer, "redemption_history") += mutableMapOf("reward_id" to reward["id"], "category_id" to reward["category_id"].toString(),
            "quantity" to quantity, "total_points_redeemed" to cost, "date_created" to System.currentTimeMillis() / 1000,
            "reward_title" to reward["title"], "digital_download" to null, "image" to image(reward["image"]))
        balance - cost
    }

    /** The activity of a code campaign, when [code] is one of its codes; the code is credited once. */
    fun redeemCode(customer: Json, campaignId: String, code: String): Int {
        val activity = activities.firstOrNull { it["campaign_id"] == campaignId }
            ?: throw Refused("No code redemption campaign $campaignId", "campaign_not_found")
        if (list<Any?>(activity["codes"]).none { it.toString().equals(code.trim(), true) }) throw Refused("The code is not valid", "code_invalid")
        if (!credit(customer, activity, mapOf("code" to code))) throw Refused("The code was already redeemed", "code_already_redeemed")
        return (activity["num_points"] as Number).toInt()
    }

    @Synchronized
    fun record(kind: String, what: Map<String, Any?>?): Json =
        LinkedHashMap<String, Any?>(what.orEmpty()).apply { put("id", newId()); put("kind", kind); put("createdAt", System.currentTimeMillis()) }.also { recorded += it }

    private fun today() = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())

    companion object {
        /** The customer's home-store field under the wire name that the app's customer adapter reads (its case 14). */
        val STORE_ID_FIELD: String = app.graphql.adapter.CustomerAdapter.FIELD_NAMES[14]

        fun <T> list(value: Any?): MutableList<T> = (value as List<T>?)?.toMutableList() ?: mutableListOf()
    }
}
