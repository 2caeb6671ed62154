package app.backend

import com.google.firebase.database.DataSnapshot
import model.FavoriteModel

/** Reads the user's favourites list of the given kind, `users/{userId}/favorites/{pathSegment}`. */
class FavoriteLambda(
    private val userId: String,
    private val relationType: FavoriteModel
) {
    suspend fun execute(): DataSnapshot = ValueEventAwaiter.awaitListener(
        UserDataManager.ClientProvider.getClient()
            .child(String.format("users/%s/favorites/%s", userId, relationType.pathSegment))
    )
}
