/*
 * Maps GetWishListQuery.Product1 to and from a JSON object with an optional integer "att_size" and
 * an optional string "sku". Both fields are nullable, so reading never fails on a missing key; an
 * absent key just leaves that property null.
 */
package app.graphql.adapter

import app.graphql.GetWishListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AttributeSizeAdapter : Adapter<GetWishListQuery.Product1> {
    /**
     * This order fixes the when branches in fromJson: 0 is "att_size" and 1 is "sku". Reordering
     * the list without renumbering the branches would swap the two values.
     */
    val RESPONSE_NAMES = listOf("att_size", "sku")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWishListQuery.Product1) {
        writer.name("att_size")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.attSize)
        writer.name("sku")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWishListQuery.Product1 {
        var attSize: Int? = null
        var sku: String? = null
        // Keys may arrive in any order, and a key seen twice overwrites the earlier value. The
        // loop exits once selectName stops matching a listed name.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> attSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetWishListQuery.Product1(
                attSize = attSize,
                sku = sku
        )
    }
}
