/*
 * Wraps a flow of nullable text and passes on only non-null, non-blank values. Each collect runs
 * the upstream through NotBlankCollector.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterNotBlankFlow(private val upstream: Flow<CharSequence?>) : Flow<CharSequence> {
    override suspend fun collect(collector: FlowCollector<CharSequence>) {
        upstream.collect(NotBlankCollector(collector))
    }

    class NotBlankCollector(private val downstream: FlowCollector<CharSequence>) :
        FlowCollector<CharSequence?> {
        override suspend fun emit(value: CharSequence?) {
            // Whitespace-only text such as "  " is dropped like null.
            if (value != null && !value.isBlank()) {
                downstream.emit(value)
            }
        }
    }
}
