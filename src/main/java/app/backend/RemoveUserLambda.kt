package app.backend

import kotlinx.coroutines.tasks.await

/** Removes everything kept under `users/{userId}`; a failed removal is thrown from the await. */
class RemoveUserLambda(
    private val userId: String
) {
    suspend fun execute(): Void? = UserDataManager.ClientProvider.getClient()
        .child("users/$userId")
        .removeValue()
        .await()
}
