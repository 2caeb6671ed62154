/*
 * Fetches a token from the interceptor's provider within three seconds and, when one comes back,
 * rebuilds the request with an Authorization header.
 */
package app.network.headers

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeout
import okhttp3.Request

class AuthHeaderLaunch(
    private val interceptor: AuthHeaderInterceptor,
    private val requestRef: Ref.ObjectRef<Request>
) {
    suspend fun launch() {
        withTimeout(3000L) {
            AuthHeaderAdder(interceptor, requestRef).add()
        }
    }

    class AuthHeaderAdder(
        private val interceptor: AuthHeaderInterceptor,
        private val requestRef: Ref.ObjectRef<Request>
    ) {
        suspend fun add() {
            // A null token leaves the request untouched, so it is sent without authorization. A
            // fetch slower than 3000 ms throws, and the interceptor catches it.
            interceptor.tokenProvider.fetchToken()?.let { token ->
                requestRef.element = requestRef.element.newBuilder().run {
                    // For example, token abc123 becomes the header value "Bearer abc123".
                    addHeader("Authorization", String.format("Bearer %s", token))
                }.run { OkHttp3Instrumentation.build(this) }
            }
        }
    }
}
