/*
 * Wraps Firebase Realtime Database reads and writes for per-user favorites, check-ins, activity
 * status and account deletion as suspend calls. Most calls hand their work to a helper object
 * whose execute() runs under an 8-second withTimeout. A shared AtomicInteger in the companion
 * counts operations in flight: getClient raises it and takes the database online when it rises
 * from zero, and each public method lowers it on both its return and its throw path. Favorite and
 * deletion methods rethrow failures, while the check-in methods and queryStatus turn them into
 * null, false, a logged error or a status result.
 */
package app.backend

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.TimeoutCancellationException
import app.stash.Logger2
import logging.classNameSimple
import address.regions.Converter
import model.ActivityModel
import model.CheckinData
import model.FavoriteModel
import model.ResultContainer
import model.StoreCheckinData
import kotlinx.coroutines.withTimeout
import java.util.concurrent.atomic.AtomicInteger

class UserDataManager {

    /**
     * Builds an ActivityModel from a snapshot's named children; any child that is absent reads as
     * null in the model.
     */
    class FavoriteResultMapper : Converter<DataSnapshot?, ActivityModel?> {
        /**
         * A null snapshot, or one with no children, maps to null rather than to a model full of
         * nulls.
         */
        override fun convert(from: DataSnapshot?): ActivityModel? = from?.takeIf { it.hasChildren() }?.let {
            ActivityModel(it.child("completed").getValue(Boolean::class.java), it.child("enabled").getValue(Boolean::class.java),
                it.child("title").getValue(String::class.java), it.child("description").getValue(String::class.java),
                it.child("redirectUrl").getValue(String::class.java), it.child("pointsOnClick").getValue(Boolean::class.java))
        }
    }

    companion object ClientProvider {
        /**
         * Exposes the counter to Java as a plain static field instead of through a getter.
         */
        @JvmField
        val pendingCount: AtomicInteger = AtomicInteger()

        /**
         * Holding the lock keeps the count check and the first-use scheduling together, so only
         * the caller that takes the count from 0 to 1 schedules the resume task. Every
         * method below decrements the same counter when it finishes.
         */
        fun getClient(): DatabaseReference {
            synchronized(this) {
                // getAndIncrement returns the value before the increment, so the count going 0→1
                // takes the database online while 1→2 does not; once the methods below bring it
                // back to 0, the next call goes online again.
                if (pendingCount.getAndIncrement() == 0) {
                    // first pending operation: schedule the repo tasks before handing out the root reference
                    val instance = FirebaseDatabase.getInstance()
                    // Goes online, then hands out the root.
                    instance.goOnline()
                    return instance.reference
                } else {
                    // Later callers get the same root reference without calling goOnline.
                    val instance = FirebaseDatabase.getInstance()
                    return instance.reference
                }
            }
        }
    }

    suspend fun addFavorite(userid: String, favoriteentityid: String, relationtype: FavoriteModel) {
        try {
            val firebaseuserdata: DatabaseReference = getClient()
            // With userid "u1" and a pathSegment of "s", this node is users/u1/favorites/s.
            val node = firebaseuserdata.child(String.format("users/%s/favorites/%s", userid, relationtype.pathSegment))
            // push() makes a new child key under the node without writing anything; the entity id
            // is stored under that key in the next step.
            val key: String = node.push().getKey()
                ?: throw Exception("key from push operation is null")
            // withTimeout throws TimeoutCancellationException after 8000 ms, which the catch below
            // counts down and rethrows.
            withTimeout(8000L) { SetValueLambda(node, key, favoriteentityid).execute() }
            pendingCount.decrementAndGet()
        } catch (e: Exception) {
            pendingCount.decrementAndGet()
            throw e
        }
    }

    suspend fun deleteUserData(userid: String) {
        try {
            try {
                withTimeout(8000L) { RemoveUserLambda(userid).execute() }
            } catch (re: Exception) {
                // Wraps any failure, including a timeout, so callers see one message with the
                // cause attached.
                throw Exception("User data deletion failed", re)
            }
            pendingCount.decrementAndGet()
        } catch (e: Exception) {
            pendingCount.decrementAndGet()
            throw e
        }
    }

    suspend fun queryStatus(): ResultContainer {
        try {
            val result = try {
                // A result that is not a ResultContainer throws ClassCastException, which the
                // generic catch turns into ErrorStatus.
                withTimeout(8000L) { LoadActivitiesLambda().execute() } as ResultContainer
            } catch (tce: TimeoutCancellationException) {
                // This catch must come before the Exception catch, since a timeout is also an
                // Exception and would otherwise be reported as ErrorStatus.
                ResultContainer.StatusResultKind.TimeoutStatus(tce)
            } catch (e: Exception) {
                ResultContainer.StatusResultKind.ErrorStatus(e)
            }
            pendingCount.decrementAndGet()
            return result
        } catch (e: Exception) {
            pendingCount.decrementAndGet()
            throw e
        }
    }

    suspend fun getEventCheckinTime(userId: String, eventId: String, entityType: CheckinData): Long? {
        try {
            val time = try {
                // Any failure, including the timeout, is logged and turned into a null time, so
                // callers cannot tell "never checked in" from "lookup failed".
                withTimeout(8000L) { EventCheckinLambda(userId, eventId, entityType).execute() }
            } catch (e: Exception) {
                Logger2.logError(classNameSimple(this), "Failed to get event checkin data", e)
                null
            }
            pendingCount.decrementAndGet()
            return time
        } catch (e: Exception) {
            pendingCount.decrementAndGet()
            throw e
        }
    }

    suspend fun listFavoriteKeys(userId: String, relationType: FavoriteModel): List<String> {
        try {
            // If execute() returns something other than a DataSnapshot, the cast throws and the
            // outer catch decrements and rethrows.
            val snapshot = withTimeout(8000L) { FavoriteLambda(userId, relationType).execute() } as DataSnapshot
            val ret = ArrayList<String>()
            // Collects the stored values, not the push keys: children {k1:"e1", k2:5} give ["e1"],
            // because non-String values are skipped.
            for (entry in snapshot.children) {
                val value = entry.value
                if (value is String) ret.add(value)
            }
            pendingCount.decrementAndGet()
            return ret
        } catch (e: Exception) {
            pendingCount.decrementAndGet()
            throw e
        }
    }

    suspend fun getStoreCheckinTime(userId: String, storeId: String, entityType: StoreCheckinData): Long? {
        try {
            val time = try {
                withTimeout(8000L) { StoreCheckinLambda(userId, storeId, entityType).execute() }
            } catch (e: Exception) {
                Logger2.logError(classNameSimple(this), "Failed to get store checkin data", e)
                null
            }
            pendingCount.decrementAndGet()
            return time
        } catch (e: Exception) {
            pendingCount.decrementAndGet()
            throw e
        }
    }

    suspend fun isStoreCheckedIn(storeId: String): Boolean {
        try {
            val checkedIn = try {
                // Any failure or non-Boolean result falls back to false, which is logged.
                withTimeout(8000L) { ChatStateLambda(storeId).execute() } as Boolean
            } catch (e: Exception) {
                Logger2.logError(classNameSimple(this), "Failed to get store checkin data", e)
                false
            }
            pendingCount.decrementAndGet()
            return checkedIn
        } catch (e: Exception) {
            pendingCount.decrementAndGet()
            throw e
        }
    }

    suspend fun removeFavorite(userid: String, favoriteentityid: String, relationtype: FavoriteModel) {
        try {
            val reference = getClient().child(String.format("users/%s/favorites/%s", userid, relationtype.pathSegment))
            // This read has no withTimeout around it, so only the removal step below is bounded to
            // 8 seconds.
            val snapshot = ValueEventAwaiter.awaitListener(reference) as DataSnapshot
            var targetItem: DataSnapshot? = null
            // Stops at the first child whose value equals the id; with {k1:"a", k2:"b", k3:"b"}
            // and id "b", only k2 is removed.
            for (entry in snapshot.children) {
                if (entry.value == favoriteentityid) {
                    targetItem = entry
                    break
                }
            }
            // No matching child throws, so removing a favorite that is not stored is reported as
            // an error.
            val key = targetItem?.key ?: throw Exception("favorite item or it's key from find operation is null");
            withTimeout(8000L) { RemoveValueAction(reference, key).execute() }
            pendingCount.decrementAndGet()
        } catch (e: Exception) {
            pendingCount.decrementAndGet()
            throw e
        }
    }

    suspend fun saveEventCheckin(userid: String, id: String, dateval: Long, entityType: CheckinData) {
        try {
            try {
                withTimeout(8000L) { EventCheckinAction(userid, id, entityType, dateval).execute() }
            } catch (e: Exception) {
                // Write failures are only logged, so the method returns normally even when nothing
                // was saved.
                Logger2.logError(classNameSimple(this), "saveEventCheckinData failed", e)
            }
            pendingCount.decrementAndGet()
        } catch (e: Exception) {
            pendingCount.decrementAndGet()
            throw e
        }
    }

    suspend fun saveStoreCheckin(userId: String, storeId: String, dateval: Long, entityType: StoreCheckinData) {
        try {
            try {
                withTimeout(8000L) { StoreCheckinAction(userId, storeId, entityType, dateval).execute() }
            } catch (e: Exception) {
                // As with event check-ins, a failed or timed-out write is logged and not rethrown.
                Logger2.logError(classNameSimple(this), "saveStoreCheckinData failed", e)
            }
            pendingCount.decrementAndGet()
        } catch (e: Exception) {
            pendingCount.decrementAndGet()
            throw e
        }
    }
}
