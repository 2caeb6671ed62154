/*
 * Starts suspend blocks that take a receiver without passing through a dispatcher.
 * createCoroutineUnintercepted builds a continuation that runs the block when it is first resumed,
 * and intercepted routes a continuation through the context's interceptor. invokeSuspendBlock
 * calls the block right away. The hand-written wrappers use RestrictedContinuationImpl for an
 * empty context and ContinuationImpl otherwise, and both hand the final value to the caller's
 * completion. A continuation from createCoroutineUnintercepted is resumed once to start it, and
 * once more only if the block suspended.
 */
@file:JvmMultifileClass
@file:JvmName("CoroutineIntrinsics")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // A compiled suspend lambda already extends BaseContinuationImpl, so its own create builds a
    // fresh state machine bound to receiver and completion.
    if (this is BaseContinuationImpl) {
        return create(receiver, completion)
    }
    val context = completion.context
    // Without a context there is nothing to intercept, so the restricted variant is enough
    return if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        // A failed start result is rethrown here before the block runs, so the
                        // block is never invoked on a failure.
                        result.getOrThrow()
                        (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                            .invoke(receiver, this as Continuation<T>)
                    }
                    1 -> {
                        label = 2
                        // The resumed value becomes the coroutine's result, which
                        // BaseContinuationImpl then passes on to completion.
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
        }
    } else {
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                            .invoke(receiver, this as Continuation<T>)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
        }
    } as Continuation<Unit>
}

/**
 * Only a ContinuationImpl can be wrapped by the context's interceptor here, and any other
 * continuation is returned unchanged.
 */
public fun <T> Continuation<T>.intercepted(): Continuation<T> = (this as? ContinuationImpl)?.intercepted()
    ?: this

@PublishedApi
internal fun <R, T> (suspend R.() -> T).invokeSuspendBlock(
    receiver: R,
    completion: Continuation<T>
): Any? {
    val context = completion.context
    // Wraps the completion so that the block sees a continuation implementation
    val wrappedCompletion: BaseContinuationImpl =
        if (context === EmptyCoroutineContext) {
            object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
            }
        } else {
            object : ContinuationImpl(completion as Continuation<Any?>, context) {
                override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
            }
        }
    // Returns whatever the block returns at once: its value if it finished, or the suspension
    // marker if it suspended, in which case a later resume of wrappedCompletion forwards the
    // result to completion.
    return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, wrappedCompletion as Continuation<T>)
}
