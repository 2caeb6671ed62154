/*
 * Binds a WorkInfoLoader to one WorkDatabase, so the load runs as a call without arguments that
 * returns the WorkInfo list.
 */
package app.work

import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase

class WorkInfoLoaderCall(
    val function: WorkInfoLoader,
    val database: WorkDatabase
) : () -> List<WorkInfo> {
    override fun invoke(): List<WorkInfo> {
        return function.invoke(database)
    }
}
