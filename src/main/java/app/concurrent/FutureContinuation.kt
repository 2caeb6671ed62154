/*
 * Passes a future's outcome to a coroutine continuation: a cancelled future cancels it, a value
 * resumes it, and a failure resumes it with the exception's cause.
 */
package app.concurrent

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles.getUninterruptibly
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class FutureContinuation<T>(
  private val future: ListenableFuture<T>,
  private val continuation: CancellableContinuation<T>
) : Runnable {

  override fun run() {
    if (future.isCancelled) {
      continuation.cancel(null)
      return
    }
    try {
      continuation.resume(getUninterruptibly(future))
    } catch (e: ExecutionException) {
      // The ExecutionException is unwrapped, so the coroutine sees the underlying failure rather
      // than the wrapper.
      continuation.resumeWithException(e.cause!!)
    }
  }
}
