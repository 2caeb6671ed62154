package app.ui

import androidx.recyclerview.widget.RecyclerView
import fe.a

object ScrollFlowCollector {
    /**
     * Must run on the main thread.
     */
    suspend fun collect(recyclerView: RecyclerView, collector: fe.t_2<Boolean>) {
        MainThreadCheck.assertMainThread()
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Sends true only for downward scrolls. Zero or upward dy, including
                // horizontal-only scrolls, sends false.
                collector.i(dy > 0)
            }

        }

        recyclerView.addOnScrollListener(listener)
        // Suspends until the channel is closed, then detaches the listener
        collector.a {
            recyclerView.removeOnScrollListener(listener)
        }
    }
}
