/*
 * Sends GraphQL requests through the interceptor's toFlow and uses flowOn to move the upstream
 * work onto the injected dispatcher.
 */
package transport

import graphql.MutationBody
import graphql.QueryBody
import graphql.Request
import app.network.apollo.GraphQLHttpInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import settings.ClientConfig

class DispatchingClient(
    private val client: GraphQLHttpInterceptor,
    settings: ClientConfig,
    private val dispatcher: CoroutineDispatcher,
) : TransportClient {

    /**
     * Only query and mutation bodies are accepted. Any other body type throws
     * IllegalStateException at call time, before a flow is returned.
     */
    override fun execute(request: Request, context: RequestContext): Flow<Any?> = when (request.body) {
        is QueryBody -> client.toFlow(request)
        is MutationBody -> client.toFlow(request)
        else -> throw IllegalStateException("")
    }.flowOn(dispatcher)
}
