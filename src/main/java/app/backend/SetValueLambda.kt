package app.backend

import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.tasks.await

/** Writes value under `{node}/{key}`; a failed write is thrown from the await. */
class SetValueLambda(
    private val node: DatabaseReference,
    private val key: String,
    private val value: String
) {
    suspend fun execute(): Void? = node.child(key).setValue(value).await()
}
