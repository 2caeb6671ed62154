package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import errormapping.ErrorMappingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.account.IdentityToDtoMapper

public class SiteHttpClientFactory(@JvmField val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, p: ParametersHolder): Any = when (kind) {
        // Same as HttpClientFactory, but ErrorMappingInterceptor comes first and there is no
        // Apollo header object.
        0 -> OkHttpClient(OkHttpClient.Builder().apply { a(15L, TimeUnit.SECONDS); b(15L, TimeUnit.SECONDS); c.add(scope.get(ErrorMappingInterceptor::class, null, null)); c.add(scope.get(HttpLoggingInterceptor::class, null, null)) })
        else -> IdentityToDtoMapper()
    }
}
