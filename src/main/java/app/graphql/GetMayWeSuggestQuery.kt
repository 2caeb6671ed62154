package app.graphql

import app.graphql.adapter.MayWeSuggestAdapter
import p3.A_2
import p3.E_2
import p3.d_2
import p3.p_2
import p3.z_2
import s3.g_2

data class GetMayWeSuggestQuery(val productGroup: String):
        E_2<GetMayWeSuggestQuery.Data>
{

    override fun a(): z_2 = d_2.c(MayWeSuggestAdapter, false)


    override fun d(writer: g_2, customScalarAdapters: p_2) {
        // This key must match the $productGroup variable declared in c(), or the value is not
        // bound to it.
        writer.O0("productGroup")
        d_2.a.a(writer, customScalarAdapters, productGroup)
    }

    data class Data(
            val getMayWeSuggest: ArrayList<GetMayWeSuggest>
    ): A_2.a_2

    data class Promo_flag(
            val name: String,
            val text: String
    )

    /**
     * Only brand, color and size are nullable, so every other listed field must always be present.
     */
    data class GetMayWeSuggest(
            val id: Int,
            val name: String,
            val promo_text: ArrayList<String>,
            val product_group_id: Int,
            val product_url: String,
            val price: String,
            val brand: String?,
            val final_price: String,
            val category_names: ArrayList<String>,
            val promotion_flag: ArrayList<String>,
            val stock_quantity: Int,
            val skuid: Int,
            val breadcrumbs: String,
            val image_url: String,
            val sku: String,
            val color: String?,
            val size: String?,
            val product_group: String,
            val widget_id: String,
            val promo_flags: ArrayList<Promo_flag>)



    override fun b(): String {
        return "b171c0f05075f27586f71084da33728aaf8e76bb9706551c092fd4b3702c9f2f"
    }

    override fun c(): String {
        // The field list matches GetMayWeSuggest in name and order. ${'$'} emits a literal dollar
        // sign, so $productGroup reaches the query text instead of being read as a Kotlin
        // template.
        return "query GetMayWeSuggest(${'$'}productGroup: String!) { getMayWeSuggest(productGroup: ${'$'}productGroup) { id name promo_text product_group_id product_url price brand final_price category_names promotion_flag stock_quantity skuid breadcrumbs image_url sku color size product_group widget_id promo_flags { name text } } }"
    }

    override fun name(): String {
        return "GetMayWeSuggest"
    }

}
