/*
 * Describes a GraphQL query that fetches suggested products for one product group. The
 * productGroup variable goes into the request, MayWeSuggestAdapter turns the response into Data,
 * and Data holds a list of GetMayWeSuggest entries. The query text asks for the same twenty
 * fields, in snake_case, that GetMayWeSuggest declares as properties, so the two must be changed
 * together.
 */
package app.graphql

import app.graphql.adapter.MayWeSuggestAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class GetMayWeSuggestQuery(val productGroup: String):
        Query<GetMayWeSuggestQuery.Data>
{

    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * obj(false) wraps the adapter as an object adapter that reads the response without buffering
     * it first.
     */
    override fun adapter(): ObjectAdapter<Data> = MayWeSuggestAdapter.obj(false)


    /**
     * Writes the single productGroup variable as a name followed by its string value. The name
     * must match $productGroup in document().
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("productGroup")
        StringAdapter.toJson(writer, customScalarAdapters, productGroup)
    }

    data class Data(
            val getMayWeSuggest: List<GetMayWeSuggest>
    ): Query.Data

    data class PromoFlag(
            val name: String,
            val text: String
    )

    /**
     * Only brand, color and size are nullable here, so every other field, including the lists, is
     * declared as always present in each entry.
     */
    data class GetMayWeSuggest(
            val id: Int,
            val name: String,
            val promoText: List<String>,
            val productGroupId: Int,
            val productUrl: String,
            val price: String,
            val brand: String?,
            val finalPrice: String,
            val categoryNames: List<String>,
            val promotionFlag: List<String>,
            val stockQuantity: Int,
            val skuid: Int,
            val breadcrumbs: String,
            val imageUrl: String,
            val sku: String,
            val color: String?,
            val size: String?,
            val productGroup: String,
            val widgetId: String,
            val promoFlags: List<PromoFlag>)



    override fun id(): String {
        return "b171c0f05075f27586f71084da33728aaf8e76bb9706551c092fd4b3702c9f2f"
    }

    override fun document(): String {
        // ${'$'} puts a literal dollar sign into the string, so Kotlin does not read $productGroup
        // as a string template.
        return "query GetMayWeSuggest(${'$'}productGroup: String!) { getMayWeSuggest(productGroup: ${'$'}productGroup) { id name promo_text product_group_id product_url price brand final_price category_names promotion_flag stock_quantity skuid breadcrumbs image_url sku color size product_group widget_id promo_flags { name text } } }"
    }

    override fun name(): String {
        return "GetMayWeSuggest"
    }

}
