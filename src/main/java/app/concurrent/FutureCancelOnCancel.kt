/*
 * Invoked with any cause or null, it cancels the wrapped future without interrupting a running
 * task.
 */
package app.concurrent

import com.google.common.util.concurrent.ListenableFuture

class FutureCancelOnCancel(private val future: ListenableFuture<*>) : Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        future.cancel(false)
    }
}
