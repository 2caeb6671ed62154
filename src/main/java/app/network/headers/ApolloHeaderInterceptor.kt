/*
 * Lets a suspend routine add client-identifying headers to each outgoing request, blocking the
 * calling OkHttp thread until that routine finishes.
 */
package app.network.headers

import app.host.OwnIdSettings
import app.stash.Logger2
import app.stash.simpleName
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ApolloHeaderInterceptor(
    val headerSource: OwnIdSettings
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Any exception, including the routine's timeout, is logged, and the unmodified request
        // proceeds, so a header problem does not stop the call.
        val finalRequest = try {
            val requestRef = Ref.ObjectRef<Request>().apply { element = request }
            runBlocking { ApolloHeaderLaunch(requestRef, this@ApolloHeaderInterceptor).launch() }
            requestRef.element
        } catch (e: Exception) {
            Logger2.logError(this.simpleName(), "Adding custom headers failed!", e)
            request
        }
        return chain.proceed(finalRequest)
    }
}
