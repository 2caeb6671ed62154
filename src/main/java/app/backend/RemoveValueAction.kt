/*
 * Deletes one child of the given reference by key, suspending until removal completes.
 */
package app.backend

import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.tasks.await

class RemoveValueAction(
    private val database: DatabaseReference,
    private val key: String
) {
    suspend fun execute() {
        database.child(key).removeValue().await()
    }
}
