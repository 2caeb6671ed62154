package app.activity

import app.result.Activity2
import app.result.ActivityHistoryData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The activities in memory: [activities] as last fetched, [history] the user's completed
 * activities as last fetched, [viewLog] the ids completed since that history was loaded, and
 * [pendingItems] the ids of the user's favourite activities, newest first.
 */
class ActivityCache {
    val activities: MutableList<Activity2> = CopyOnWriteArrayList()
    val history: MutableList<ActivityHistoryData> = CopyOnWriteArrayList()
    val viewLog: MutableList<String> = CopyOnWriteArrayList()
    val pendingItems: MutableList<String> = CopyOnWriteArrayList()

    /** The available activities, as [getAvailableActivities] gives them. */
    val availableActivities: List<Activity2>
        @JvmName("availableActivitiesList") get() = getAvailableActivities()

    fun findActivity(activityId: String): Activity2? = activities.toList().firstOrNull { it.id == activityId }

    /** Records that the activity was completed in this session. */
    fun recordView(activityId: String) {
        viewLog.add(activityId)
    }

    /** The enabled activities that are not marked completed and run now. */
    fun getActiveActivities(): List<Activity2> {
        val now = System.currentTimeMillis()
        return activities.toList().filter {
            it.enabled && !it.completed && it.dateStart.time <= now && now < it.dateEnd.time
        }
    }

    /** The active activities that the user has not completed, by history or in this session. */
    fun getAvailableActivities(): List<Activity2> {
        val done = HashSet<String>()
        history.toList().forEach { done.add(it.id) }
        done.addAll(viewLog.toList())
        return getActiveActivities().filter { it.id !in done }
    }
}
