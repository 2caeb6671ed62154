package app.network.headers

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation

/**
 * The custom events API's name for the provider of its Apollo client (CustomEventsApi), the same
 * thing as [ConfigSupplier], which the Koin modules register.
 */
typealias HeadersProvider = ConfigSupplier

/** The Koin definitions' name for the same provider (app.di4.ServiceFactory). */
typealias GraphQlClient = ConfigSupplier

/** Runs mutations on the provider's Apollo client. */
fun ConfigSupplier.executor(): MutationExecutor = MutationExecutor(config)

/** Sends each mutation with the client it was given and returns the server's response. */
class MutationExecutor(private val client: ApolloClient) {
    suspend fun <D : Mutation.Data> execute(mutation: Mutation<D>): ApolloResponse<D> =
        client.mutation(mutation).execute()
}
