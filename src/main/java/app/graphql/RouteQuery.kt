package app.graphql

import app.graphql.adapter.RouteAdapter
import p3.A_2
import p3.E_2
import p3.d_2
import p3.p_2
import p3.z_2
import s3.g_2

data class RouteQuery(
    val url: String
) : E_2<RouteQuery.Data> {
  // Operation id
  override fun b(): String = OPERATION_ID

  // Operation document
  override fun c(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the operation variables
  override fun d(writer: g_2, customScalarAdapters: p_2) {
    writer.O0("url")
    d_2.a.a(writer, customScalarAdapters, url)
  }

  // Response adapter
  override fun a(): z_2<Data> = d_2.c(RouteAdapter, false)

  data class Data(
    public val route: Route?
  ) : A_2.a_2

  /**
   * onProductInterface is null whenever the resolved type is not a ProductInterface, since only
   * the inline fragment selects sku.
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

    /**
     * A query, unlike the mutations alongside it; sku stays nullable even when the fragment
     * matches.
     */
    const val OPERATION_DOCUMENT: String =
        "query Route(\$url: String!) { route(url: \$url) { __typename ... on ProductInterface { sku __typename } } }"

    const val OPERATION_NAME: String = "Route"
  }
}
