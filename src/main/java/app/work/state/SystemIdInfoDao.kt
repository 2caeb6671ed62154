/*
 * Declares storage operations for SystemIdInfo rows keyed by work spec id and generation; the
 * default methods unpack a WorkGenerationalId into those two keys.
 */
package app.work.state

interface SystemIdInfoDao {

    fun insertSystemIdInfo(systemIdInfo: SystemIdInfo)

    fun removeSystemIdInfo(generation: Int, workSpecId: String)

    fun getSystemIdInfo(generation: Int, workSpecId: String): SystemIdInfo?

    fun getAllSystemIdInfos(): ArrayList<SystemIdInfo>

    fun removeSystemIdInfosFor(workSpecId: String)

    fun removeGenerationalId(id: WorkGenerationalId) {
        removeSystemIdInfo(id.generation, id.workSpecId)
    }
    fun getSystemIdInfo(id: WorkGenerationalId): SystemIdInfo? {
        return getSystemIdInfo(id.generation, id.workSpecId)
    }
}
