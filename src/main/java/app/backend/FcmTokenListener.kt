/*
 * Bridges a Play services Task callback into a suspended coroutine: on success the continuation
 * resumes with the task result, and on failure it resumes with null rather than an exception, so
 * callers see failure as null.
 */
package app.backend

import app.stash.Logger2
import app.stash.simpleName
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FcmTokenListener<T>(
    private val continuation: Continuation<T?>,
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        if (task.isSuccessful) {
            Logger2.logInfo(tag = FcmTokenProvider.simpleName(), msg = "FCM token: ${task.result}")
            continuation.resume(task.result)
        } else {
            Logger2.logDebug(tag = FcmTokenProvider.simpleName(), msg = "Getting fcm token failed")
            continuation.resume(null)
        }
    }
}
