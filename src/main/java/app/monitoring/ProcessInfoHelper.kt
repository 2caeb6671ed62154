package app.monitoring

import P6.F_2
import P6.t_2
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
    ): F_2.e_2.d_2.a_2.c_2 {
        // Fallback path: importance defaults to 0 and the process is never marked as default.
        val builder = t_2.a_2()
        builder.a = processName
        builder.b = pid

        // Record the assigned builder fields in the flag bits
        var flags = (builder.e.toInt() or 1).toByte()

        builder.c = importance

        builder.d = false
        flags = (flags.toInt() or 2).toByte()

        // Flag 4 is set with 1 and 2, so all three bits are recorded before the builder runs.
        flags = (flags.toInt() or 4).toByte()
        builder.e = flags

        return builder.a()
    }

    /**
     * Get all running processes with the same uid as the current context.
     */
    fun getSameUidProcesses(context: Context): ArrayList<F_2.e_2.d_2.a_2.c_2> {
        val uid = context.applicationInfo.uid
        val myProcessName = context.applicationInfo.processName

        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? android.app.ActivityManager
        // A missing ActivityManager or a null process list yields an empty result instead of
        // throwing.
        val running = manager?.runningAppProcesses.orEmpty().filterNotNull()

        val sameUid = running.filter { it.uid == uid }

        val result = ArrayList<F_2.e_2.d_2.a_2.c_2>(sameUid.size)
        for (info in sameUid) {
            val builder = t_2.a_2()
            // One unnamed process aborts the whole listing with NullPointerException.
            builder.a = info.processName
                ?: throw NullPointerException("Null processName")
            builder.b = info.pid

            // Record the assigned builder fields in the flag bits
            var flags = (builder.e.toInt() or 1).toByte()

            builder.c = info.importance

            flags = (flags.toInt() or 2).toByte()

            // isDefault: exact string equality
            builder.d = info.processName == myProcessName

            flags = (flags.toInt() or 4).toByte()
            builder.e = flags

            result.add(builder.a())
        }

        return result
    }

    /**
     * Get the current process's details.
     *
     * Finds the process in [getSameUidProcesses] matching the current
     * pid, or builds a fallback minimal info.
     */
    fun getCurrentProcessInfo(context: Context): F_2.e_2.d_2.a_2.c_2 {
        val pid = android.os.Process.myPid()
        val sameUid = getSameUidProcesses(context)
        // A pid absent from the list, e.g. an empty list, falls through to the minimal info.
        val matched = sameUid.firstOrNull { it.b() == pid }
        if (matched != null) return matched
        // API 33+ reads the name from Process; older devices use Application, with null becoming
        // empty.
        val processName = if (android.os.Build.VERSION.SDK_INT >= 33) android.os.Process.myProcessName() else android.app.Application.getProcessName().orEmpty()
        return buildProcessInfo(processName, pid)
    }

}
