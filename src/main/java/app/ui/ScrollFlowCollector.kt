/*
 * Sends a RecyclerView's scroll direction into a producer channel: true when dy > 0, false for
 * upward or zero-distance scrolls. It must be started on the main thread.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

object ScrollFlowCollector {
    suspend fun collect(recyclerView: RecyclerView, collector: ProducerScope<Boolean>) {
        MainThreadCheck.assertMainThread()
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // trySend never suspends. A value the channel cannot accept is dropped.
                collector.trySend(dy > 0)
            }

        }

        recyclerView.addOnScrollListener(listener)
        // Suspends until the channel is closed, then detaches the listener
        collector.awaitClose {
            recyclerView.removeOnScrollListener(listener)
        }
    }
}
