/*
 * Resumes a coroutine with the token string from a completed ID-token task, or with null when the
 * task fails. The task result is cast to GetTokenResult.
 */
package app.backend

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.GetTokenResult
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TaskResumer<TResult>(
    private val continuation: Continuation<String?>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            continuation.resume((task.result as GetTokenResult).token)
        } else {
            continuation.resume(null)
        }
    }
}
