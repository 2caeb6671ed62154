package app.graphql

import app.checkout.models.FilterCode
import app.checkout.models.FilterInput
import app.checkout.models.SortOrderValue
import app.graphql.adapter.SearchResultsQueryAdapter
import app.graphql.adapter2.KeyValueAdapter
import app.graphql.adapter2.NamedOrderInputAdapter
import p3.A_2
import p3.C_2
import p3.E_2
import p3.d_2
import p3.p_2
import p3.z_2
import s3.g_2

/**
 * facets defaults to C_2.a_2 so callers may leave it out; filter and sort have no default and must
 * always be passed.
 */
data class GetSearchResultsQuery(
    val keyphrase: String,
    val facets: C_2<List<String>> = C_2.a_2,
    val filter: C_2<List<FilterInput>>,
    val limit: Int,
    val sort: C_2<SortOrderValue>,
    val page: Int,
) : E_2<GetSearchResultsQuery.Data> {

  // Operation id
  override fun b(): String = "a7bc7256287d7d0b13c9da6fb7ca5bf3acf91d0a135b82aaf91e5d8f039c02ee"

  // Query document
  override fun c(): String = "query GetSearchResults(\$keyphrase: String!, \$facets: [String!], \$filter: [FilterInput!], \$limit: Int!, \$sort: SortOrderValue, \$page: Int!) { getSearchResults(keyphrase: \$keyphrase, facets: \$facets, filter: \$filter, limit: \$limit, sort: \$sort, page: \$page) { ts dt rid widget { rfkid used_in variation_id type } errors { type code message severity } suggestion { keyphrase { id in_content text freq } } url page_number n_item total_item total_page facet_names sort { choices { name label order } } content { product { value { id name promo_text product_group_id product_url price brand final_price category_names promotion_flag stock_quantity skuid breadcrumbs image_url sku color size product_group search_keywords widget_id promo_flags { name text } } total_item n_item } } facet { key value { id text count in_content } total number_of_products display_name } noReccTrendingProducts { id name promo_text product_group_id product_url price brand final_price category_names promotion_flag stock_quantity skuid breadcrumbs image_url sku color size product_group search_keywords widget_id promo_flags { name text } } } }"

  override fun name(): String = "GetSearchResults"

  // Writes the operation variables; optional ones only when present
  override fun d(writer: g_2, customScalarAdapters: p_2): Unit {
    // keyphrase, limit and page are declared non-null (String!, Int!) in the document, so they are
    // written unconditionally.
    writer.O0("keyphrase") 
    d_2.a.a(writer, customScalarAdapters, keyphrase)
    // Only the C_2.b_2 case is written; any other C_2 value leaves the variable out of the request
    // rather than sending it as null.
    if (facets is C_2.b_2) {
    writer.O0("facets") 
    // Same element adapter as keyphrase, wrapped as a list, so each facet name is written as a
    // String.
    d_2.d(d_2.b(d_2.a(d_2.a))).a(writer, customScalarAdapters, facets)
    }
    if (filter is C_2.b_2) {
    writer.O0("filter") 
    // Each FilterInput element is written through KeyValueAdapter.
    d_2.d(d_2.b(d_2.a(d_2.c(KeyValueAdapter, false)))).a(writer, customScalarAdapters, filter)
    }
    writer.O0("limit") 
    d_2.b.a(writer, customScalarAdapters, limit)
    if (sort is C_2.b_2) {
    writer.O0("sort") 
    // sort is a single object, not a list, so it has no list wrapper.
    d_2.d(d_2.b(d_2.c(NamedOrderInputAdapter, false))).a(writer, customScalarAdapters, sort)
    }
    writer.O0("page") 
    d_2.b.a(writer, customScalarAdapters, page)
  }

  // Response adapter
  override fun a(): z_2<Data> = d_2.c(SearchResultsQueryAdapter, false)

  data class Choice(
    val name: String,
    val label: String,
    val order: FilterCode,
  )

  data class Content(
    val product: Product,
  )

  data class Data(
    val getSearchResults: GetSearchResults,
  ) : A_2.a_2

  data class Error(
    val type: String,
    val code: Int,
    val message: String,
    val severity: String,
  )

  data class Facet(
    val key: String,
    val value: List<Value1>,
    val total: Int?,
    val number_of_products: Int?,
    val display_name: String,
  )

  data class GetSearchResults(
    val ts: Any?,
    val dt: Int?,
    val rid: String?,
    val widget: Widget?,
    val errors: List<Error?>?,
    val suggestion: Suggestion?,
    val url: String?,
    val page_number: Int?,
    val n_item: Int?,
    val total_item: Int?,
    val total_page: Int?,
    val facet_names: List<String?>?,
    val sort: Sort?,
    val content: Content?,
    val facet: List<Facet?>?,
    val noReccTrendingProducts: List<NoReccTrendingProduct>,
  )

  data class Keyphrase(
    val id: String,
    val in_content: String,
    val text: String,
    val freq: Int,
  )

  /**
   * Same fields as Value, but a separate type because each selection set gets its own class; both
   * must follow the document.
   */
  data class NoReccTrendingProduct(
    val id: Int,
    val name: String,
    val promo_text: List<*>,
    val product_group_id: Int,
    val product_url: String,
    val price: String,
    val brand: String?,
    val final_price: String,
    val category_names: List<*>,
    val promotion_flag: List<*>,
    val stock_quantity: Int,
    val skuid: Int,
    val breadcrumbs: String,
    val image_url: String,
    val sku: String,
    val color: String?,
    val size: String?,
    val product_group: String,
    val search_keywords: List<String?>?,
    val widget_id: String,
    val promo_flags: List<Promo_flag1>,
  )

  data class Product(
    val value: List<Value>,
    val total_item: Int,
    val n_item: Int,
  )

  /**
   * Promo_flag and Promo_flag1 are identical but belong to Value and NoReccTrendingProduct
   * respectively.
   */
  data class Promo_flag(
    val name: String,
    val text: String,
  )

  data class Promo_flag1(
    val name: String,
    val text: String,
  )

  data class Sort(
    val choices: List<Choice?>?,
  )

  data class Suggestion(
    val keyphrase: List<Keyphrase?>?,
  )

  data class Value1(
    val id: String,
    val text: String,
    val count: Int,
    val in_content: String,
  )

  data class Value(
    val id: Int,
    val name: String,
    val promo_text: List<*>,
    val product_group_id: Int,
    val product_url: String,
    val price: String,
    val brand: String?,
    val final_price: String,
    val category_names: List<*>,
    val promotion_flag: List<*>,
    val stock_quantity: Int,
    val skuid: Int,
    val breadcrumbs: String,
    val image_url: String,
    val sku: String,
    val color: String?,
    val size: String?,
    val product_group: String,
    val search_keywords: List<String?>?,
    val widget_id: String,
    val promo_flags: List<Promo_flag>,
  )

  data class Widget(
    val rfkid: String,
    val used_in: String,
    val variation_id: String,
    val type: String,
  )
}
