/*
 * Emits the filter groups as one static PagingData into the given flow collector.
 */
package app.commerce

import androidx.paging.PagingData
import app.store3.SearchFilterGroup
import kotlinx.coroutines.flow.FlowCollector

class FilterEmitterLambda(private val filters: ArrayList<SearchFilterGroup>) {
    suspend operator fun invoke(kotlinx: FlowCollector<kotlin.Any?>) {
        kotlinx.emit(PagingData.from(filters))
    }
}
