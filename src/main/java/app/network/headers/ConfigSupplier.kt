package app.network.headers

import com.apollographql.apollo3.ApolloClient

/**
 * Supplies the Apollo client built for the custom events endpoint.
 */
interface ConfigSupplier {
    val config: ApolloClient
}
