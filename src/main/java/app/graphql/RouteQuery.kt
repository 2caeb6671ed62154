/*
 * Defines the Route query, which sends a URL and returns the route found for it, with the product
 * SKU when that route is a product. serializeVariables writes the url variable, adapter() parses
 * the reply into Data, and the companion constants supply the id, document and name.
 */
package app.graphql

import app.graphql.adapter.RouteAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class RouteQuery(
    val url: String
) : Query<RouteQuery.Data> {
  // Operation id
  override fun id(): String = OPERATION_ID

  // Operation document
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the operation variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key matches $url in OPERATION_DOCUMENT.
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, url)
  }

  // Response adapter
  override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun adapter(): ObjectAdapter<Data> = RouteAdapter.obj(false)

  data class Data(
    public val route: Route?
  ) : Query.Data

  /**
   * The document selects sku only inside an inline fragment on ProductInterface, so
   * onProductInterface is nullable, and __typename tells which type the route turned out to be.
   */
  data class Route(
    public val __typename: String,
    public val onProductInterface: OnProductInterface?
  )

  data class OnProductInterface(
    public val sku: String?,
    public val __typename: String
  )

  companion object {
    const val OPERATION_ID: String =
        "f86fcb5e076cf34bbe24f31ac07f348869a94dbe6a76f41f7f80b895de0eeb59"

    const val OPERATION_DOCUMENT: String =
        "query Route(\$url: String!) { route(url: \$url) { __typename ... on ProductInterface { sku __typename } } }"

    const val OPERATION_NAME: String = "Route"
  }
}
