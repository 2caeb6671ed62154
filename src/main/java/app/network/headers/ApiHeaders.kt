package app.network.headers

/**
 * appModule's name for the interceptor that adds the custom headers to the custom events client's
 * requests (HttpClientFactory kind 0 resolves it by this class).
 */
typealias ApiHeaders = ApolloHeaderInterceptor
