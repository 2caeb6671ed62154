package app.network.headers

import com.apollographql.apollo3.ApolloClient

/**
 * Holds the Apollo client built for the custom events endpoint.
 */
interface ConfigProvider {
    val config: ApolloClient
}
