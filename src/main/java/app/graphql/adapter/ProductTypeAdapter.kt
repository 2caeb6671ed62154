/*
 * Converts RouteQuery.Route to and from JSON. Reading takes __typename first. For the six product
 * types, it then rewinds the same object and lets SkuAdapter read the product fields from it.
 * Writing emits __typename and then SkuAdapter's fields into that same object.
 */
package app.graphql.adapter

import app.graphql.RouteQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * The routed entity: __typename, and the "... on ProductInterface" fields (read by SkuAdapter from
 * the same object) when the type is a product.
 */
object ProductTypeAdapter : Adapter<RouteQuery.Route> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RouteQuery.Route {
        var typename: String? = null
        // The loop ends at the first name other than __typename, so __typename has to come before
        // the other fields to be read.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // An object without __typename throws IllegalStateException here.
        checkNotNull(typename) { "__typename was not found" }
        var onProductInterface: RouteQuery.OnProductInterface? = null
        if (possibleTypes("BundleProduct", "ConfigurableProduct", "DownloadableProduct", "GroupedProduct", "SimpleProduct", "VirtualProduct")
                .evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            // Rewinding to the start of the object lets SkuAdapter read fields the loop above has
            // already passed. For example, "SimpleProduct" fills onProductInterface, while any
            // type name outside the list leaves it null.
            reader.rewind()
            onProductInterface = SkuAdapter.read(reader, customScalarAdapters)
        }
        return RouteQuery.Route(__typename = typename, onProductInterface = onProductInterface)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RouteQuery.Route) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null onProductInterface writes only __typename.
        value.onProductInterface?.let { SkuAdapter.write(writer, customScalarAdapters, it) }
    }
}
