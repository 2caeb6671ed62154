// Part of the stand-in for the app's own servers (see HatchServer.kt): the GraphQL API that the
// app's operations (app/graphql) call, served by graphql-java over schema.graphqls. Each root field
// reads or changes the Shop's state; objects are answered as maps whose keys are the field names.
package server

import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphqlErrorBuilder
import graphql.execution.DataFetcherResult
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.TypeResolver
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.TypeRuntimeWiring

@Suppress("UNCHECKED_CAST")
class ShopGraphQL(private val shop: Shop, schema: String) {
    private val graphQL: GraphQL

    init {
        val registry = SchemaParser().parse(schema)
        val wiring = RuntimeWiring.newRuntimeWiring()
        registry.scalars().keys.filter { it !in setOf("String", "Int", "Float", "Boolean", "ID") }.forEach { wiring.scalar(passThrough(it)) }
        val byTypename = TypeResolver { env -> env.schema.getObjectType((env.getObject<Any?>() as Map<String, Any?>)["__typename"] as String) }
        wiring.type(TypeRuntimeWiring.newTypeWiring("ProductInterface").typeResolver(byTypename))
        wiring.type(TypeRuntimeWiring.newTypeWiring("CtContent").typeResolver(byTypename))
        wiring.type(TypeRuntimeWiring.newTypeWiring("Query").dataFetchers(queries()))
        wiring.type(TypeRuntimeWiring.newTypeWiring("Mutation").dataFetchers(mutations()))
        wiring.type(TypeRuntimeWiring.newTypeWiring("CustomerOutput").dataFetcher("login_token", fetch { env ->
            (env.getSource<Map<String, Any?>>()!!["customer"] as Map<String, Any?>?)?.let {
                shop.signIn(env.getArgument<String>("email")!!, env.getArgument<String>("password")!!)["token"]
            }
        }))
        graphQL = GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(registry, wiring.build())).build()
        graphQL.execute("{ countries { id } }") // loads the engine's classes before the app's first call
    }

    /** Runs one request ({"query", "variables", "operationName"}) for the holder of [token]. */
    fun execute(request: Map<String, Any?>, token: String?): Map<String, Any?> = graphQL.execute(
        ExecutionInput.newExecutionInput().query(request["query"] as String)
            .variables((request["variables"] as Map<String, Any?>?).orEmpty())
            .operationName(request["operationName"] as String?)
            .graphQLContext(mapOf<String, Any>("token" to (token ?: "")))
    ).toSpecification()

    private fun passThrough(name: String) = GraphQLScalarType.newScalar().name(name).coercing(object : Coercing<Any, Any> {
        @Deprecated("") override fun serialize(input: Any): Any = input
        @Deprecated("") override fun parseValue(input: Any): Any = input
    }).build()

    /** A fetcher whose Refused becomes a GraphQL error with the category the app reads. */
    private fun fetch(body: (DataFetchingEnvironment) -> Any?) = DataFetcher { env ->
        try {
            body(env)
        } catch (e: Refused) {
            DataFetcherResult.newResult<Any>().error(
                GraphqlErrorBuilder.newError(env).message(e.message).extensions(mapOf("category" to e.category)).build()
            ).build()
        }
    }

    private fun customer(env: DataFetchingEnvironment): Json = shop.customerOf(env.graphQlContext.get<String>("token"))

    private fun queries(): Map<String, DataFetcher<*>> = mapOf(
        "customer" to fetch { customerView(customer(it)) },
        "customerCart" to fetch { mapOf("id" to "cart-" + customer(it)["stash_id"]) },
        "countries" to fetch { shop.countries },
        "wishlist" to fetch { wishlistView(customer(it)) },
        "products" to fetch { env ->
            val skus = (((env.getArgument<Map<String, Any?>>("filter"))?.get("sku") as Map<String, Any?>?)?.get("in") as List<String>?).orEmpty()
            mapOf("items" to skus.mapNotNull { shop.product(it) }.map { productView(it) })
        },
        "fetchMediaGallery" to fetch { env ->
            val product = shop.products.firstOrNull { it["id"] == env.getArgument<Int>("product_id") }
            Shop.list<Any?>(product?.get("images")).map { mapOf("base" to mapOf("type" to "image", "url" to shop.image(it)), "large" to mapOf("type" to "image", "url" to shop.image(it))) }
        },
        "storeInventoryMultiple" to fetch { env ->
            val input = env.getArgument<Map<String, Any?>>("input")!!
            val skus = (input["product_filter"] as List<String?>).filterNotNull()
            val stores = (input["store_filter"] as List<String?>).filterNotNull()
            mapOf("inventory" to stores.map { store ->
                mapOf("__typename" to "StoreProductsInventory", "store" to store, "items" to skus.map { sku ->
                    mapOf("__typename" to "StoreProductInventoryItem", "sku" to sku, "quantity" to ((shop.stock(sku)[store] as Number?)?.toDouble() ?: 0.0))
                })
            })
        },
        "route" to fetch { env ->
            val path = env.getArgument<String>("url")!!.substringAfterLast('/').substringBefore('.').substringBefore('?')
            shop.products.firstOrNull { it["url_key"] == path }?.let { productView(it) }
        },
        "getSingleCard" to fetch { env ->
            val id = env.getArgument<String>("id")!!
            when (env.getArgument<String>("type")) {
                "ACTIVITY" -> mapOf("activity" to shop.activity(id)?.let { activityView(it) })
                // A share group's id (the id the app gives the group's rewards, folded into one, and
                // that reward links name) answers with the group's first reward.
                "REWARD" -> mapOf("reward" to (shop.reward(id) ?: shop.rewards.firstOrNull { it["group_id"].toString() == id })?.let { rewardView(it) })
                else -> mapOf("promo" to shop.homeFeed.firstOrNull { it["campaign_id"].toString() == id }?.let { cardView(it) })
            }
        },
        "getHomeFeedData" to fetch { env ->
            val offset = env.getArgument<Int>("offset") ?: 0
            val limit = env.getArgument<Int>("limit") ?: shop.homeFeed.size
            shop.homeFeed.sortedBy { (it["rank"] as Number).toInt() }.drop(offset).take(limit).map { cardView(it) }
        },
        "getMayWeSuggest" to fetch { env ->
            val group = env.getArgument<String>("productGroup")
            // The product screen asks by its product's base sku: the other products of its category.
            val product = shop.product("us$group")
            shop.products.filter { it != product && (it["product_group"] == group || it["category"] == group || it["category"] == product?.get("category")) }
                .map { searchProduct(it) }
        },
        "getSearchResults" to fetch { env -> searchResults(env) },
        "getSignupFlow" to fetch { env ->
            val phone = env.getArgument<String>("phoneNumber")!!.filter { it.isDigit() }
            shop.customers.firstOrNull { (it["mobile_number"] as String?)?.filter { c -> c.isDigit() } == phone }?.let { c ->
                val store = shop.stores.firstOrNull { it["id"] == c["store_id"] }
                mapOf("storeId" to c["store_id"], "storeCountry" to store?.get("country"), "phoneNumber" to c["mobile_number"])
            }
        },
    )

    private fun mutations(): Map<String, DataFetcher<*>> = mapOf(
        "generateCustomerToken" to fetch { env -> shop.signIn(env.getArgument<String>("email")!!, env.getArgument<String>("password")!!) },
        "createCustomer" to fetch { env -> mapOf("customer" to customerView(shop.createCustomer(env.getArgument<Map<String, Any?>>("input")!!))) },
        "updateCustomerV2" to fetch { env ->
            val customer = customer(env)
            shop.updateCustomer(customer, env.getArgument<Map<String, Any?>>("input")!!)
            mapOf("customer" to customerView(customer))
        },
        "createCustomerAddress" to fetch { env -> shop.saveAddress(customer(env), null, env.getArgument<Map<String, Any?>>("input")!!) },
        "updateCustomerAddress" to fetch { env -> shop.saveAddress(customer(env), env.getArgument<Int>("id"), env.getArgument<Map<String, Any?>>("input")!!) },
        "deleteAccount" to fetch { env ->
            shop.deleteAccount(customer(env))
            mapOf("success" to true, "message" to "The account was deleted")
        },
        "createWishlist" to fetch { env -> mapOf("wishlist" to wishlistView(customer(env)), "user_errors" to emptyList<Any>()) },
        "addProductsToWishlist" to wishlistChange { c, env -> shop.addToWishlist(c, env.getArgument<List<Map<String, Any?>>>("wishlistItems")!!) },
        "removeProductsFromWishlist" to wishlistChange { c, env -> shop.removeFromWishlist(c, env.getArgument<List<Any?>>("wishlistItemsIds")!!.map { it.toString() }) },
        "updateProductsInWishlist" to wishlistChange { c, env -> shop.updateWishlist(c, env.getArgument<List<Map<String, Any?>>>("wishlistItems")!!) },
        "accountCreated" to event("Account", "AccountCreated"),
        "conversationRead" to event("Chat", "ConversationRead"),
        "favoriteStoreChange" to event("Store", "FavoriteStoreChange"),
        "pushNotificationClick" to event("Notification", "PushNotificationClick"),
        "heartbeat" to event("App", "Heartbeat"),
    )

    private fun wishlistChange(change: (Json, DataFetchingEnvironment) -> List<String>) = fetch { env ->
        val customer = customer(env)
        if (env.getArgument<Any>("wishlistId").toString() != shop.wishlistId(customer)) throw Refused("The wishlist was not found.", "graphql-no-such-entity")
        val errors = change(customer, env)
        mapOf("wishlist" to wishlistView(customer), "user_errors" to errors.map { mapOf("message" to it) })
    }

    /** Records an app event (its input: stashId, platform, version and a payload) and answers it back. */
    private fun event(category: String, type: String) = fetch { env ->
        val input = env.getArgument<Map<String, Any?>>("createEventData")!!
        shop.record(type, input) + mapOf("category" to category, "eventType" to type)
    }

    private fun customerView(c: Json): Map<String, Any?> = c + mapOf(
        "stash_api_token" to shop.stashToken(c),
        "stash_data" to mapOf("stash_id" to c["stash_id"], "stash_points" to c["points"].toString(), "stash_level" to c["fan_level"]),
        Shop.STORE_ID_FIELD to c["store_id"],
        "att_gender" to Shop.list<Any?>(c["att_gender"]).map { mapOf("id" to it) },
        "att_ethnicity" to Shop.list<Any?>(c["att_ethnicity"]).map { mapOf("id" to it) },
        "wishlists" to listOf(mapOf("id" to shop.wishlistId(c), "name" to "Favorites")),
    )

    private fun wishlistView(c: Json): Map<String, Any?> = mapOf(
        "id" to shop.wishlistId(c), "name" to "Favorites", "sharing_code" to c["stash_key"].toString().take(8),
        "creators_name" to "${c["firstname"]} ${c["lastname"]}",
        "items" to shop.wishlistOf(c).map { it + mapOf("sku" to shop.wishlistItemSku(it), "product" to shop.product(it["product_sku"] as String)?.let { p -> productView(p) }) },
    )

    private fun productView(p: Json): Map<String, Any?> = p + mapOf(
        "__typename" to "ConfigurableProduct",
        "image" to mapOf("url" to shop.image(Shop.list<Any?>(p["images"]).firstOrNull())),
        "categories" to listOf(mapOf("name" to p["category"])),
        "description" to mapOf("html" to p["description"]),
        "original_price" to p["price"],
        // The app reads special_price as the price it sells at (ProductRepository, UserPreferences).
        "special_price" to shop.price(p),
        "configurable_options" to listOf(mapOf(
            "id" to p["id"], "attribute_id_v2" to 200, "label" to "Size", "position" to 0, "use_default" to false,
            "attribute_code" to "att_size", "product_id" to p["id"],
            "values" to shop.sizes(p).map { mapOf("value_index" to it["value_index"], "label" to it["label"]) },
        )),
        "variants" to shop.sizes(p).map { s ->
            val qty = (s["stock"] as Map<String, Any?>).values.sumOf { (it as Number).toInt() }
            mapOf("product" to mapOf("sku" to s["sku"], "uid" to s["sku"], "att_size" to s["value_index"], "salable_qty" to qty.toDouble(),
                "stock_status" to if (qty > 0) "IN_STOCK" else "OUT_OF_STOCK"))
        },
    )

    /**
     * A product as the feeds, recommendations and search give it: its sku is the base sku, without the
     * shop's "us" prefix, which the app adds where it asks the shop (toUsZipCode, ProductRepository.getProduct).
     */
    fun feedProduct(p: Json): Map<String, Any?> {
        val qty = shop.sizes(p).sumOf { s -> (s["stock"] as Map<String, Any?>).values.sumOf { (it as Number).toInt() } }
        return mapOf(
            "id" to p["id"], "skuid" to p["id"], "sku" to (p["sku"] as String).removePrefix("us"), "name" to p["name"], "brand" to p["brand"],
            "price" to "%.2f".format((p["price"] as Number).toDouble()), "final_price" to "%.2f".format(shop.price(p)),
            "promo_text" to listOfNotNull(p["promo_text"]), "promotion_flag" to if (p["special_price"] != null) listOf("sale") else emptyList(),
            "promo_flags" to if (p["special_price"] != null) listOf(mapOf("name" to "sale", "text" to "Sale")) else emptyList<Any>(),
            "product_group_id" to p["id"], "product_group" to p["product_group"], "product_url" to shop.image("/" + p["url_key"] + ".html"),
            "category_names" to listOf(p["category"]), "breadcrumbs" to p["category"], "stock_quantity" to qty,
            "image_url" to shop.image(Shop.list<Any?>(p["images"]).firstOrNull()), "color" to p["color"],
            "size" to shop.sizes(p).joinToString(",") { it["label"] as String }, "search_keywords" to p["keywords"], "widget_id" to "search",
        )
    }

    /** A product as the search gives it: its image's address has no scheme (the app puts "https:" before it). */
    fun searchProduct(p: Json): Map<String, Any?> = feedProduct(p) + ("image_url" to shop.secureImage(Shop.list<Any?>(p["images"]).firstOrNull()))

    private fun activityView(a: Json): Map<String, Any?> = a + mapOf(
        "__typename" to "UserActivityExtended", "image" to shop.image(a["image"]),
        "activity_tags" to Shop.list<Any?>(a["activity_tags"]), "public_title" to (a["public_title"] ?: a["title"]),
        "public_description" to (a["public_description"] ?: a["description"]),
        // The JSON scalar extra_data reaches the app as a JSON string (the REST API gives the map).
        "extra_data" to a["extra_data"]?.let { com.squareup.moshi.Moshi.Builder().build().adapter(Any::class.java).toJson(it) },
    )

    private fun rewardView(r: Json): Map<String, Any?> = r + mapOf(
        "__typename" to "UserRewardDetails", "image" to shop.image(r["image"]), "is_enabled" to true,
        "featured" to (r["featured_order_num"] != null), "is_digital_download" to (r["is_digital_download"] == true),
        "additional_images" to Shop.list<Any?>(r["additional_images"]).map { mapOf("additional_images" to shop.image(it)) },
    )

    /** A home feed section: its products by sku, its activities and rewards by id. */
    private fun cardView(card: Json): Map<String, Any?> = card + mapOf(
        "products" to Shop.list<String>(card["product_skus"]).mapNotNull { shop.product(it) }.map { feedProduct(it) },
        "ct_content" to Shop.list<String>(card["activity_ids"]).mapNotNull { shop.activity(it) }.map { activityView(it) } +
            Shop.list<String>(card["reward_ids"]).mapNotNull { shop.reward(it) }.map { rewardView(it) },
        "static_content" to (card["static_content"] as Map<String, Any?>?)?.let { s ->
            s + mapOf("card_content" to (s["card_content"] as Map<String, Any?>).let { it + mapOf("image_url" to shop.image(it["image_url"])) })
        },
    )

    private fun searchResults(env: DataFetchingEnvironment): Map<String, Any?> {
        val keyphrase = env.getArgument<String>("keyphrase")!!
        val filters = env.getArgument<List<Map<String, Any?>>>("filter").orEmpty()
        val limit = env.getArgument<Int>("limit")!!.coerceAtLeast(1)
        val page = env.getArgument<Int>("page")!!.coerceAtLeast(1)
        val found = shop.search(keyphrase, filters, env.getArgument<Map<String, Any?>>("sort"))
        val shown = found.drop((page - 1) * limit).take(limit)
        val facetKeys = env.getArgument<List<String>>("facets") ?: listOf("brand", "category", "color", "size")
        val matching = shop.search(keyphrase, emptyList(), null)
        return mapOf(
            "ts" to System.currentTimeMillis(), "dt" to 1, "rid" to java.util.UUID.randomUUID().toString(), "url" to "/search?q=$keyphrase",
            "widget" to mapOf("rfkid" to "search", "used_in" to "search", "variation_id" to "1", "type" to "content_grid"),
            "errors" to emptyList<Any>(),
            "suggestion" to mapOf("keyphrase" to shop.products.map { it["name"] as String }.filter { it.contains(keyphrase, true) && keyphrase.isNotBlank() }
                .map { mapOf("id" to it, "in_content" to "product", "text" to it.lowercase(), "freq" to 1) }),
            "page_number" to page, "n_item" to shown.size, "total_item" to found.size, "total_page" to (found.size + limit - 1) / limit,
            "facet_names" to facetKeys,
            // The first choice is the order of the results when no sort is asked (the app shows it chosen).
            "sort" to mapOf("choices" to listOf(Triple("relevance", "ASC", "Relevance"), Triple("price", "ASC", "Price: low to high"),
                Triple("price", "DESC", "Price: high to low"), Triple("name", "ASC", "Name")).map { (n, o, l) -> mapOf("name" to n, "order" to o, "label" to l) }),
            "content" to mapOf("product" to mapOf("value" to shown.map { searchProduct(it) }, "total_item" to found.size, "n_item" to shown.size)),
            "facet" to facetKeys.map { key ->
                val counts = matching.flatMap { shop.facetValues(it, key) }.groupingBy { it }.eachCount()
                mapOf("key" to key, "display_name" to key.replaceFirstChar { it.uppercase() }, "total" to counts.size, "number_of_products" to matching.size,
                    "value" to counts.map { (v, n) -> mapOf("id" to v, "text" to v, "count" to n, "in_content" to "product") })
            },
            "noReccTrendingProducts" to if (found.isEmpty()) shop.products.take(4).map { searchProduct(it) } else emptyList(),
        )
    }
}
