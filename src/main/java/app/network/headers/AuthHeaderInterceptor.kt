/*
 * Adds a bearer token to each request by running a suspend routine synchronously. The routine
 * replaces the request inside a shared reference, which is read back before the chain proceeds.
 */
package app.network.headers

import app.stash.Logger2
import app.stash.simpleName
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthHeaderInterceptor(
    val tokenProvider: TokenProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // On any exception, including the routine's timeout, the error is logged and the request
        // goes on without the auth header.
        val authedRequest = try {
            val requestRef = Ref.ObjectRef<Request>().apply { element = request }
            runBlocking { AuthHeaderLaunch(this@AuthHeaderInterceptor, requestRef).launch() }
            requestRef.element
        } catch (e: Exception) {
            Logger2.logError(this.simpleName(), "Adding auth headers failed!", e)
            request
        }
        return chain.proceed(authedRequest)
    }
}
