/*
 * Builds the Apollo GraphQL client single over the same magentoV2HttpClient instance that ChatApi
 * uses, so both share that client's connection pool and interceptors.
 */
package app.di4

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import kotlin.jvm.functions.Function2
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class MagentoApiDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, p2: ParametersHolder): Any = ApolloClient.Builder().apply {
        // This uses the magentoV2HttpClient, with the server URL taken from the String under "4109".
        okHttpClient(scope.get<OkHttpClient>(StringQualifier("magentoV2HttpClient")))
        // Apollo's build() fails when no server URL is set, so this call is required.
        httpServerUrl(scope.get<String>(StringQualifier("4109")))
    }.build()
}
