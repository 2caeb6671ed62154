/*
 * Reads the whole activities node in one suspending call and keeps the activities the mapper can
 * convert, keyed by child key in the snapshot's order.
 */
package app.backend

import model.ActivityModel
import model.ResultContainer

/** Reads the activities under `activities`, each child mapped by FavoriteResultMapper. */
class LoadActivitiesLambda {
    suspend fun execute(): ResultContainer {
        val snapshot = ValueEventAwaiter.awaitListener(UserDataManager.ClientProvider.getClient().child("activities"))
        val mapper = UserDataManager.FavoriteResultMapper()
        val activities = LinkedHashMap<String, ActivityModel>()
        for (child in snapshot.children) {
            val key = child.key ?: continue
            // A child with a null key or a null mapping is skipped; an empty node still yields a
            // success holding an empty map.
            mapper.convert(child)?.let { activities[key] = it }
        }
        return ResultContainer.StatusResultKind.SuccessStatus(activities)
    }
}
