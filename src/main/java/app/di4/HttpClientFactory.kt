package app.di4

import app.account.DtoToIdentityMapper
import app.network.headers.ApolloHeaderInterceptor
import app.network.headers.AuthHeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

public class HttpClientFactory(@JvmField val kind: Int) : (df.a_2, af.a_2) -> Any {
    override fun invoke(scope: df.a_2, p: af.a_2): Any = when (kind) {
        // kind 0 builds a new OkHttpClient whose c gets the auth header, logging and Apollo header
        // objects, in that order.
        0 -> OkHttpClient(OkHttpClient.Builder().apply { a(15L, TimeUnit.SECONDS); b(15L, TimeUnit.SECONDS); c.add(scope.b(null, null, AuthHeaderInterceptor::class)); c.add(scope.b(null, null, HttpLoggingInterceptor::class)); c.add(scope.b(null, null, ApolloHeaderInterceptor::class)) })
        else -> DtoToIdentityMapper()
    }
}
