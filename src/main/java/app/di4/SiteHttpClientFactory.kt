/*
 * Koin factory chosen by kind: 0 builds an OkHttpClient with 15-second connect and read timeouts,
 * adding ErrorMappingInterceptor before HttpLoggingInterceptor, and any other value returns a new
 * IdentityToDtoMapper. With the error mapper first, it receives each response after the logger has
 * logged it.
 */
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
        0 -> OkHttpClient.Builder().apply { connectTimeout(15L, TimeUnit.SECONDS); readTimeout(15L, TimeUnit.SECONDS); interceptors().add(scope.get(ErrorMappingInterceptor::class, null, null)); interceptors().add(scope.get(HttpLoggingInterceptor::class, null, null)) }.build()
        else -> IdentityToDtoMapper()
    }
}
