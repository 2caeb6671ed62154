/*
 * Resumes the waiting coroutine with the snapshot delivered by a Firebase Database read.
 */
package app.backend

import com.google.firebase.database.DataSnapshot
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ResumeWithResult(
    private val continuation: CancellableContinuation<DataSnapshot>
) : (DataSnapshot) -> Unit {
    override fun invoke(it: DataSnapshot) = continuation.resume(it)
}
