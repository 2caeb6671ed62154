/*
 * Runnable that records milliseconds elapsed since the options' start time into their shared
 * holder.
 */
package app.tracking

class ElapsedTimeUpdater(val sdk: TrackerOptions?) : Runnable {
    override fun run() {
        val now = System.currentTimeMillis()
        val elapsed = now - sdk!!.startTime
        sdk.elapsedHolder.elapsedMillis = elapsed
    }
}
