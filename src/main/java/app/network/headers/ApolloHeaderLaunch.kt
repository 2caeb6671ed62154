/*
 * Rebuilds the request with two client headers under a three-second limit. The result is written
 * back through the shared reference, which the interceptor reads once this returns.
 */
package app.network.headers

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeout
import okhttp3.Request

class ApolloHeaderLaunch(
    private val requestRef: Ref.ObjectRef<Request>,
    private val interceptor: ApolloHeaderInterceptor
) {
    suspend fun launch() {
        // Past 3000 ms withTimeout throws, and the interceptor's catch falls back to the original
        // request.
        withTimeout(3000L) {
            ApolloHeaderAdder(requestRef, interceptor).add()
        }
    }

    class ApolloHeaderAdder(
        private val requestRef: Ref.ObjectRef<Request>,
        private val interceptor: ApolloHeaderInterceptor
    ) {
        suspend fun add() {
            requestRef.element = requestRef.element.newBuilder().run {
                // addHeader appends, so a request that already carries these names ends up with
                // two values for each.
                addHeader("apollographql-client-name", "exampleapp-android")
                addHeader("apollographql-client-version", "2.10.6+1")
            }.run { OkHttp3Instrumentation.build(this) }
        }
    }
}
