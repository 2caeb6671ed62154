package app.flow

import androidx.recyclerview.widget.RecyclerView
import app.ui.ScrollFlowCollector
import kotlinx.coroutines.channels.ProducerScope

/**
 * The producer of a feed list's scroll flow (callbackFlow(ScrollFlow(list))): true while the list
 * scrolls down, false otherwise, until the collecting scope ends.
 */
class ScrollFlow(private val recyclerView: RecyclerView) : suspend (ProducerScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Boolean>) = ScrollFlowCollector.collect(recyclerView, scope)
}
