/*
 * Copies remote config rollout assignments into Crashlytics user metadata. Each assignment is
 * converted, with its value capped at 256 characters. The list is then given to the rollouts
 * state. If the state reports a change, a snapshot is written to the metadata store on the
 * disk-write worker, under the current session id.
 */
package app.monitoring

import com.google.firebase.crashlytics.internal.metadata.AutoValue_RolloutAssignment
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import android.util.Log
import com.newrelic.agent.android.instrumentation.LogInstrumentation

class RolloutsStateListener(private val controller: UserMetadata) : com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber {
    override fun onRolloutsStateChanged(state: com.google.firebase.remoteconfig.interop.rollouts.RolloutsState) {
        val assignments = state.rolloutAssignments
        val converted = ArrayList<RolloutAssignment>()
        for (entry in assignments) {
            val rolloutId = entry.rolloutId
            val parameterKey = entry.parameterKey
            val rawValue = entry.parameterValue
            val variantId = entry.variantId
            val templateVersion = entry.templateVersion
            // Touches the static field so the class is initialized first
            RolloutAssignment.ROLLOUT_ASSIGNMENT_JSON_ENCODER
            // For example, a 300-character value keeps only its first 256 characters, while
            // shorter values pass through unchanged.
            val truncatedValue = if (rawValue.length > 256) rawValue.substring(0, 256) else rawValue
            converted.add(
                AutoValue_RolloutAssignment(rolloutId, parameterKey, truncatedValue, variantId, templateVersion)
            )
        }
        // The check and snapshot share controller.rolloutsState's lock so the task gets a consistent list;
        // nothing is queued when updateRolloutAssignmentList returns false.
        synchronized(controller.rolloutsState) {
            if (controller.rolloutsState.updateRolloutAssignmentList(converted)) {
                val snapshot = controller.rolloutsState.rolloutAssignmentList
                // The snapshot is read before the task is queued, so the write uses the list as it
                // stood under the lock.
                val task = Runnable { controller.metaDataStore.writeRolloutState(controller.sessionIdentifier, snapshot) }
                controller.crashlyticsWorkers.diskWrite.submit(task)
            }
        }
        // Level 3 is Log.DEBUG, so this line is logged only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            LogInstrumentation.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
