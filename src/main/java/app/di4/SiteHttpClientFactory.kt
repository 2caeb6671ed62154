package app.di4

import errormapping.ErrorMappingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.account.IdentityToDtoMapper

public class SiteHttpClientFactory(@JvmField val kind: Int) : (df.a_2, af.a_2) -> Any {
    override fun invoke(scope: df.a_2, p: af.a_2): Any = when (kind) {
        // Same as HttpClientFactory, but ErrorMappingInterceptor comes first and there is no
        // Apollo header object.
        0 -> OkHttpClient(OkHttpClient.Builder().apply { a(15L, TimeUnit.SECONDS); b(15L, TimeUnit.SECONDS); c.add(scope.b(null, null, ErrorMappingInterceptor::class)); c.add(scope.b(null, null, HttpLoggingInterceptor::class)) })
        else -> IdentityToDtoMapper()
    }
}
