package app.work

import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import app.work.state.WorkSpec

class WorkInfoLoader : (WorkDatabase) -> List<WorkInfo> {

    /**
     * Converts the rows read from db through WORK_INFO_MAPPER into a list of WorkInfo objects.
     */
    override fun invoke(db: WorkDatabase): List<WorkInfo> {
        val dbList = db.v().s()
        val workInfoList = WorkSpec.WORK_INFO_MAPPER.apply(dbList)
        return workInfoList
    }
}
