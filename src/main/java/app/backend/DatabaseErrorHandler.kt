/*
 * Turns a Firebase Database error into a DatabaseException that carries its message and resumes
 * the waiting coroutine with it. This happens only while the continuation is still active.
 */
package app.backend

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class DatabaseErrorHandler(
    private val continuation: CancellableContinuation<DataSnapshot>
) : (DatabaseError) -> Unit {
    override fun invoke(error: DatabaseError) {
        if (continuation.isActive)
            continuation.resumeWithException(DatabaseException("Firebase Database error: ${error.message}"))
    }
}
