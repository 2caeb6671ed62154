package app.network.headers

/**
 * The content API's name for the provider of the Apollo client (ContentApiImpl), the same thing as
 * [ConfigProvider], which the Koin modules register.
 */
typealias HeaderProvider = ConfigProvider

/** The Koin definitions' name for the same provider (RepositoryFactory). */
typealias ApiClient = ConfigProvider

/** The provider's Apollo client, the same as [ConfigProvider.config] (ContentApiImpl's name for it). */
fun ConfigProvider.client(): com.apollographql.apollo3.ApolloClient = config
