/*
 * Identifies work by spec id plus generation, as used by SystemIdInfoDao.
 */
package app.work.state

data class WorkGenerationalId(
    val workSpecId: String,
    val generation: Int
)
