/*
 * Koin factory whose kind picks the product: 0 yields a new OkHttpClient with 15-second connect
 * and read timeouts and three interceptors from the scope, and any other value a new
 * DtoToIdentityMapper. The return type is Any, so the caller must cast.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.account.DtoToIdentityMapper
import app.network.headers.ApolloHeaderInterceptor
import app.network.headers.AuthHeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

public class HttpClientFactory(@JvmField val kind: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * OkHttp runs application interceptors in list order, so the logger sees headers added by the
     * auth interceptor but not the Apollo ones.
     */
    override fun invoke(scope: Scope, p: ParametersHolder): Any = when (kind) {
        // kind 0 builds a new OkHttpClient whose interceptors get the auth header, logging and Apollo header
        // objects, in that order.
        0 -> OkHttpClient.Builder().apply { connectTimeout(15L, TimeUnit.SECONDS); readTimeout(15L, TimeUnit.SECONDS); interceptors().add(scope.get(AuthHeaderInterceptor::class, null, null)); interceptors().add(scope.get(HttpLoggingInterceptor::class, null, null)); interceptors().add(scope.get(ApolloHeaderInterceptor::class, null, null)) }.build()
        else -> DtoToIdentityMapper()
    }
}
