/*
 * Builds the ChatApi Retrofit service on the shared magentoV2HttpClient, taking its base URL from
 * qualifier "4110" and reading JSON with the Magento Moshi, which carries the account, size,
 * gender and date adapters.
 */
package app.di4

import com.squareup.moshi.Moshi
import app.network.api.ChatApi
import okhttp3.OkHttpClient
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class DefaultApiDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, p2: ParametersHolder): Any = Retrofit.Builder().apply {
        client(scope.get<OkHttpClient>(StringQualifier("magentoV2HttpClient")))
        // Retrofit requires a base URL with a path to end in a slash, and baseUrl throws
        // otherwise.
        baseUrl(scope.get<String>(StringQualifier("4110")))
        val converterFactory = MoshiConverterFactory.create(scope.get<Moshi>(StringQualifier("MAGENTO_NETWORK_MOSHI")))
        // Only the lenient copy of this factory is registered.
        addConverterFactory(converterFactory.asLenient())
    }.build().create(ChatApi::class.java)
}
