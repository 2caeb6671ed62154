package app.monitoring

import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_Event_Application_ProcessDetails
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails
import android.content.Context

/**
 * Builds process details for the current process or all processes
 * sharing the same uid.
 */
object ProcessInfoHelper {

    /**
     * Build process details for a known process name and pid.
     */
    private fun buildProcessInfo(
        processName: String,
        pid: Int,
        importance: Int = 0,
    ): ProcessDetails {
        // Fallback path: importance defaults to 0 and the process is never marked as default.
        val builder = AutoValue_CrashlyticsReport_Session_Event_Application_ProcessDetails.Builder()
        builder.processName = processName
        builder.pid = pid

        // Record the assigned builder fields in the flag bits
        var flags = (builder.`set$0`.toInt() or 1).toByte()

        builder.importance = importance

        builder.defaultProcess = false
        flags = (flags.toInt() or 2).toByte()

        // Flag 4 is set with 1 and 2, so all three bits are recorded before the builder runs.
        flags = (flags.toInt() or 4).toByte()
        builder.`set$0` = flags

        return builder.build()
    }

    /**
     * Get all running processes with the same uid as the current context.
     */
    fun getSameUidProcesses(context: Context): ArrayList<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val myProcessName = context.applicationInfo.processName

        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? android.app.ActivityManager
        // A missing ActivityManager or a null process list yields an empty result instead of
        // throwing.
        val running = manager?.runningAppProcesses.orEmpty().filterNotNull()

        val sameUid = running.filter { it.uid == uid }

        val result = ArrayList<ProcessDetails>(sameUid.size)
        for (info in sameUid) {
            val builder = AutoValue_CrashlyticsReport_Session_Event_Application_ProcessDetails.Builder()
            // One unnamed process aborts the whole listing with NullPointerException.
            builder.processName = info.processName
                ?: throw NullPointerException("Null processName")
            builder.pid = info.pid

            // Record the assigned builder fields in the flag bits
            var flags = (builder.`set$0`.toInt() or 1).toByte()

            builder.importance = info.importance

            flags = (flags.toInt() or 2).toByte()

            // isDefault: exact string equality
            builder.defaultProcess = info.processName == myProcessName

            flags = (flags.toInt() or 4).toByte()
            builder.`set$0` = flags

            result.add(builder.build())
        }

        return result
    }

    /**
     * Get the current process's details.
     *
     * Finds the process in [getSameUidProcesses] matching the current
     * pid, or builds a fallback minimal info.
     */
    fun getCurrentProcessInfo(context: Context): ProcessDetails {
        val pid = android.os.Process.myPid()
        val sameUid = getSameUidProcesses(context)
        // A pid absent from the list, e.g. an empty list, falls through to the minimal info.
        val matched = sameUid.firstOrNull { it.pid == pid }
        if (matched != null) return matched
        // API 33+ reads the name from Process; older devices use Application, with null becoming
        // empty.
        val processName = if (android.os.Build.VERSION.SDK_INT >= 33) android.os.Process.myProcessName() else android.app.Application.getProcessName().orEmpty()
        return buildProcessInfo(processName, pid)
    }

}
