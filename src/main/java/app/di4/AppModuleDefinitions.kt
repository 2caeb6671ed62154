package app.di4

/**
 * appModule's names for definition classes that exist under other names: OrderApiDefinition(0)
 * builds the OrderApi (CustomEventsApi) and ApiHeadersDefinition(0) the ApolloHeaderInterceptor.
 */
typealias OrderApiDefinition = ServiceFactory

typealias ApiHeadersDefinition = UserSessionFactory
