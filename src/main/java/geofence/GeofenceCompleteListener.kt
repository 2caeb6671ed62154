/*
 * Turns a Play services Task completion into a resumed coroutine.
 */
package geofence

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GeofenceCompleteListener<T>(private val c: Continuation<Boolean>) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        // Failure or cancellation resumes with false rather than throwing.
        c.resume(task.isSuccessful)
    }
}
