/*
 * Defines one GraphQL search operation: the request variables, the query text sent to the server,
 * and the nested result types that mirror the response shape. When the query runs,
 * serializeVariables writes the variables as JSON, id and document identify the operation, and the
 * object from adapter() reads the reply into Data, then GetSearchResults, then its nested classes.
 * Required variables are plain values and are always sent. Optional ones are wrapped in Optional
 * and are sent only when present.
 */
package app.graphql

import app.checkout.models.FilterCode
import app.checkout.models.FilterInput
import app.checkout.models.SortOrderValue
import app.graphql.adapter.SearchResultsQueryAdapter
import app.graphql.adapter2.KeyValueAdapter
import app.graphql.adapter2.NamedOrderInputAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * facets defaults to Optional.Absent so callers may leave it out; filter and sort have no default and must
 * always be passed.
 */
data class GetSearchResultsQuery(
    val keyphrase: String,
    val facets: Optional<List<String>?> = Optional.Absent,
    val filter: Optional<List<FilterInput>?>,
    val limit: Int,
    val sort: Optional<SortOrderValue?>,
    val page: Int,
) : Query<GetSearchResultsQuery.Data> {

  // Operation id
  override fun id(): String = "a7bc7256287d7d0b13c9da6fb7ca5bf3acf91d0a135b82aaf91e5d8f039c02ee"

  // Query document
  override fun document(): String = "query GetSearchResults(\$keyphrase: String!, \$facets: [String!], \$filter: [FilterInput!], \$limit: Int!, \$sort: SortOrderValue, \$page: Int!) { getSearchResults(keyphrase: \$keyphrase, facets: \$facets, filter: \$filter, limit: \$limit, sort: \$sort, page: \$page) { ts dt rid widget { rfkid used_in variation_id type } errors { type code message severity } suggestion { keyphrase { id in_content text freq } } url page_number n_item total_item total_page facet_names sort { choices { name label order } } content { product { value { id name promo_text product_group_id product_url price brand final_price category_names promotion_flag stock_quantity skuid breadcrumbs image_url sku color size product_group search_keywords widget_id promo_flags { name text } } total_item n_item } } facet { key value { id text count in_content } total number_of_products display_name } noReccTrendingProducts { id name promo_text product_group_id product_url price brand final_price category_names promotion_flag stock_quantity skuid breadcrumbs image_url sku color size product_group search_keywords widget_id promo_flags { name text } } } }"

  /**
   * This must match the operation name inside the document string, "query GetSearchResults".
   */
  override fun name(): String = "GetSearchResults"

  // Writes the operation variables; optional ones only when present
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // The required keyphrase, limit and page are written without any check, so an empty keyphrase
    // is sent as it is.
    writer.name("keyphrase") 
    StringAdapter.toJson(writer, customScalarAdapters, keyphrase)
    // Only the Optional.Present case is written; any other Optional value leaves the variable out of the request
    // rather than sending it as null.
    if (facets is Optional.Present) {
    writer.name("facets") 
    // present() unwraps Optional.Present, and nullable() lets the inner value be null. For
    // example, Present(null) writes "facets": null, and Present(listOf("brand")) writes ["brand"].
    StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, facets)
    }
    if (filter is Optional.Present) {
    writer.name("filter") 
    // Each FilterInput is written as a JSON object by KeyValueAdapter, so two filters become an
    // array of two objects.
    KeyValueAdapter.obj(false).list().nullable().present().toJson(writer, customScalarAdapters, filter)
    }
    writer.name("limit") 
    // No range check is made here, so a zero or negative limit reaches the server unchanged.
    IntAdapter.toJson(writer, customScalarAdapters, limit)
    if (sort is Optional.Present) {
    writer.name("sort") 
    // sort is a single object, not a list. Present(null) sends an explicit null, while Absent
    // leaves the key out entirely.
    NamedOrderInputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, sort)
    }
    writer.name("page") 
    IntAdapter.toJson(writer, customScalarAdapters, page)
  }

  // Response adapter
  override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * Parsing is left to SearchResultsQueryAdapter. The false argument selects the unbuffered object
   * adapter.
   */
  override fun adapter(): ObjectAdapter<Data> = SearchResultsQueryAdapter.obj(false)

  /**
   * One entry of sort.choices. The order value is read as a FilterCode, not a string.
   */
  data class Choice(
    val name: String,
    val label: String,
    val order: FilterCode,
  )

  data class Content(
    val product: Product,
  )

  /**
   * Root result type. It holds only the getSearchResults field named in the document.
   */
  data class Data(
    val getSearchResults: GetSearchResults,
  ) : Query.Data

  /**
   * One entry of the payload's own errors list. These travel inside the data, apart from top-level
   * GraphQL errors.
   */
  data class Error(
    val type: String,
    val code: Int,
    val message: String,
    val severity: String,
  )

  /**
   * One facet group, with its buckets in value. The total and numberOfProducts fields may be null
   * even when the group is returned.
   */
  data class Facet(
    val key: String,
    val value: List<Value1>,
    val total: Int?,
    val numberOfProducts: Int?,
    val displayName: String,
  )

  /**
   * Every field here is nullable except noReccTrendingProducts, so an empty reply still needs that
   * list. The camelCase names stand for the snake_case fields in the document, for example
   * page_number becomes pageNumber. The ts field is typed Any? and has no fixed type.
   */
  data class GetSearchResults(
    val ts: Any?,
    val dt: Int?,
    val rid: String?,
    val widget: Widget?,
    val errors: List<Error>?,
    val suggestion: Suggestion?,
    val url: String?,
    val pageNumber: Int?,
    val nItem: Int?,
    val totalItem: Int?,
    val totalPage: Int?,
    val facetNames: List<String>?,
    val sort: Sort?,
    val content: Content?,
    val facet: List<Facet>?,
    val noReccTrendingProducts: List<NoReccTrendingProduct>,
  )

  /**
   * One suggested keyphrase, with its frequency in freq.
   */
  data class Keyphrase(
    val id: String,
    val inContent: String,
    val text: String,
    val freq: Int,
  )

  /**
   * Has the same fields as Value, but its promo flags use PromoFlag1, so the two classes can't be
   * swapped.
   */
  data class NoReccTrendingProduct(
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
    val searchKeywords: List<String>?,
    val widgetId: String,
    val promoFlags: List<PromoFlag1>,
  )

  /**
   * The product list under content, with its counts: totalItem for all matches and nItem for the
   * items in this reply.
   */
  data class Product(
    val value: List<Value>,
    val totalItem: Int,
    val nItem: Int,
  )

  /**
   * PromoFlag and PromoFlag1 are identical but belong to Value and NoReccTrendingProduct
   * respectively.
   */
  data class PromoFlag(
    val name: String,
    val text: String,
  )

  data class PromoFlag1(
    val name: String,
    val text: String,
  )

  /**
   * choices may be null when the server returns no sort options.
   */
  data class Sort(
    val choices: List<Choice>?,
  )

  data class Suggestion(
    val keyphrase: List<Keyphrase>?,
  )

  /**
   * One facet bucket. Unlike Value, its id is a String, and count gives the number of matching
   * items.
   */
  data class Value1(
    val id: String,
    val text: String,
    val count: Int,
    val inContent: String,
  )

  /**
   * One product under content.product.value. brand, color, size and searchKeywords may be null,
   * and the other fields may not.
   */
  data class Value(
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
    val searchKeywords: List<String>?,
    val widgetId: String,
    val promoFlags: List<PromoFlag>,
  )

  /**
   * Describes the widget that served the results. All four fields are required when widget is
   * present.
   */
  data class Widget(
    val rfkid: String,
    val usedIn: String,
    val variationId: String,
    val type: String,
  )
}
