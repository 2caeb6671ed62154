package app.work

import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec

class WorkInfoLoader : (WorkDatabase) -> List<WorkInfo> {

    /**
     * Converts the rows read from db through WORK_INFO_MAPPER into a list of WorkInfo objects.
     * WorkManager's dao has no query of every row's WorkInfo, so all ids are read first.
     */
    override fun invoke(db: WorkDatabase): List<WorkInfo> {
        val dao = db.workSpecDao()
        val dbList = dao.getWorkStatusPojoForIds(dao.getAllWorkSpecIds())
        val workInfoList = WorkSpec.WORK_INFO_MAPPER.apply(dbList)
        return workInfoList
    }
}
