/*
 * Runs suspending pointer-handling blocks and feeds them events pass by pass. awaitWithTimeout
 * starts each block as a coroutine completed by a PointerAwaiter registered in awaiters, and
 * awaitPointerEvent inside the block parks a continuation tagged with a pass. dispatchEvent
 * resumes the awaiters parked on the matching pass; a finished block removes its awaiter and
 * returns its result to the caller.
 */
package pointer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import platform.ViewConfiguration
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unit.Density
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.max

/**
 * Density calls go to the given density, and awaiters delegate to this class, so they share it.
 */
internal class PointerInputScopeImpl(
    private val viewConfiguration: ViewConfiguration,
    density: Density
) : PointerInputFilter(), PointerInputContext, PointerInputScope, Density by density {
    private var currentEvent: NearbyChecker = EmptyNearbyChecker

    private var previousEvent: NearbyChecker? = null

    private val awaiters = mutableListOf<PointerAwaiter<*>>()

    // Snapshot of the awaiters taken for each dispatch
    private val awaitersCopy = mutableListOf<PointerAwaiter<*>>()

    /**
     * Packed bounds: width in the high 32 bits, height in the low 32 bits, as getCenter unpacks
     * them.
     */
    private var size: Long = 0

    override val pointerInputScope: PointerInputScopeImpl
        get() = this

    // Scope in which the timeout jobs of awaitOrTimeout are launched
    private var scope: CoroutineScope = GlobalScope

    override suspend fun <T : Any?> awaitWithTimeout(block: suspend PointerAwaiterScope.() -> T): T {
        return suspendCancellableCoroutine { continuation ->
            val awaiter = PointerAwaiter<T>(continuation)
            synchronized(awaiters) {
                awaiters.add(awaiter)
                // The block runs on the caller's thread up to its first suspension while the lock
                // is held, so its first event wait is parked before any dispatch can snapshot the
                // list.
                block.createCoroutine(awaiter, awaiter).resume(Unit)
            }
            continuation.invokeOnCancellation {
                // Cancelling the caller also cancels the event wait the block is parked on and
                // drops the reference.
                awaiter.pendingContinuation?.cancel(it)
                awaiter.pendingContinuation = null
            }
        }
    }

    fun dispatchEvent(event: NearbyChecker, pass: ObservableList) {
        synchronized(awaiters) {
            // Copying lets awaiters remove themselves during dispatch and keeps resumption outside
            // the lock.
            awaitersCopy.addAll(awaiters)
        }
        try {
            // The Main pass resumes the awaiters from last to first, the other passes from first to last
            when (pass) {
                ObservableList.Initial, ObservableList.Final -> {
                    for (index in 0..awaitersCopy.lastIndex) {
                        resumeAwaiter(awaitersCopy[index] as PointerAwaiter<Any>, event, pass)
                    }
                }
                ObservableList.Main -> {
                    for (index in awaitersCopy.lastIndex downTo 0) {
                        resumeAwaiter(awaitersCopy[index] as PointerAwaiter<Any>, event, pass)
                    }
                }
            }
        } finally {
            // Cleared even if a resume throws, so the next dispatch starts from a fresh snapshot.
            awaitersCopy.clear()
        }
    }

    private fun <R> resumeAwaiter(
        awaiter: PointerAwaiter<R>,
        event: NearbyChecker,
        pass: ObservableList
    ) {
        if (pass == awaiter.pass) {
            val pendingContinuation = awaiter.pendingContinuation
            if (pendingContinuation != null) {
                // Cleared before resuming so later dispatches never resume the same continuation
                // twice.
                awaiter.pendingContinuation = null
                pendingContinuation.resume(event)
            }
        }
    }

    inner class PointerAwaiter<R>(private val delegate: CancellableContinuation<R>) :
        PointerAwaiterScope, Density by this@PointerInputScopeImpl, Continuation<R> {
        override val currentEvent: NearbyChecker
            get() = this@PointerInputScopeImpl.currentEvent

        override val viewConfiguration: ViewConfiguration
            get() = this@PointerInputScopeImpl.viewConfiguration

        /**
         * Pass of the latest awaitPointerEvent; only a dispatch of this pass resumes the awaiter.
         */
        var pass: ObservableList = ObservableList.Main

        var pendingContinuation: CancellableContinuation<NearbyChecker>? = null

        override suspend fun awaitPointerEvent(pass: ObservableList): NearbyChecker =
            suspendCancellableCoroutine<NearbyChecker> {
                this.pass = pass
                this.pendingContinuation = it
            }

        override suspend fun <T> awaitOrTimeout(timeoutMillis: Long, block: suspend PointerAwaiterScope.() -> T): T {
            // A non-positive timeout fails the current event wait at once.
            if (timeoutMillis <= 0L) {
                pendingContinuation?.resumeWithException(
                    PointerEventTimeoutCancellationException(
                        timeoutMillis
                    )
                )
            }
            // The two delays add up to timeoutMillis, e.g. 300 gives 299 then 1, after which a
            // pending event wait fails with the timeout exception.
            val timerJob = scope.launch {
                delay(timeoutMillis - 1L)
                delay(1L)
                pendingContinuation?.resumeWithException(
                    PointerEventTimeoutCancellationException(
                        timeoutMillis
                    )
                )
            }
            try {
                return block()
            } finally {
                // Stops the timer from firing once the block has returned or thrown.
                timerJob.cancel()
            }
        }

        /**
         * Each axis is half the positive excess of the size obtained from viewConfiguration over
         * the bounds from getSize, else 0: widths 48 and 40 give x = 4, widths 48 and 60 give 0;
         * the pair is returned packed as an Offset.
         */
        override fun getCenter(): Long {
            val touchTargetSize = a0(viewConfiguration.b())
            val boundsSize = this@PointerInputScopeImpl.getSize()
            val xCenter = max(
                0f,
                Size(touchTargetSize).width - (boundsSize shr 32).toInt()
            ) / 2f
            val yCenter = max(
                0f,
                Size(touchTargetSize).height - (boundsSize and 0xffffffffL).toInt()
            ) / 2f

            val result = Offset(xCenter, yCenter).packedValue
            return result
        }

        override fun getSize(): Long {
            return size
        }

        // Awaiters are no longer active once they are resumed.
        override fun resumeWith(result: Result<R>) {
            // Same lock as registration and snapshotting, so removal cannot interleave with a
            // dispatch's copy.
            synchronized(awaiters) { awaiters -= this }
            return delegate.resumeWith(result)
        }
        /**
         * The block coroutine has no dispatcher or Job of its own.
         */
        override val context: CoroutineContext = EmptyCoroutineContext
    }
}
