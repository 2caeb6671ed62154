package app.backend

import com.google.firebase.database.DatabaseException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class DatabaseErrorHandler(
    private val continuation: CancellableContinuation<W6.a_2>
) : (W6.b_2) -> Unit {
    override fun invoke(error: W6.b_2) {
        if (continuation.isActive)
            continuation.resumeWithException(DatabaseException("Firebase Database error: ${error.b}"))
    }
}
