/*
 * Resumes a waiting coroutine with Unit whenever the Task completes, successful or not, so the
 * caller never sees the failure; an unsuccessful task only adds a warning log with its exception.
 */
package app.backend

import app.stash.Logger2
import app.stash.simpleName
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FetchListener<T>(
    private val continuation: Continuation<Unit>,
    private val logTag: FetchConfigTag,
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        continuation.resume(Unit)
        if (!task.isSuccessful) {
            Logger2.logWarning(tag = logTag.simpleName(), msg = "fetchAndActivate exception: ${task.exception}", throwable = null)
        }
    }
}
