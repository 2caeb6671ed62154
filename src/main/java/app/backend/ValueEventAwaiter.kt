package app.backend

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.suspendCancellableCoroutine

object ValueEventAwaiter {
	suspend fun awaitListener(query: Query): DataSnapshot = suspendCancellableCoroutine { continuation ->
		val onData = ResumeWithResult(continuation)
		val onError = DatabaseErrorHandler(continuation)
		// one value event: the listener is removed after the first value, as a single-value read
		query.addListenerForSingleValueEvent(object : ValueEventListener {
			override fun onDataChange(snapshot: DataSnapshot) = onData(snapshot)

			override fun onCancelled(error: DatabaseError) = onError(error)
		})
	}
}
