/*
 * Turns a flow of paged search-result values into a flow of paged feed items. Collecting
 * MappedFlow collects the upstream flow through a MappingCollector, which converts each PagingData
 * it receives item by item and passes the converted PagingData on to the caller's collector.
 */
package product

import app.graphql.GetSearchResultsQuery.Value
import feed.items.CommerceFeedItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.PagingData
import androidx.paging.map

class MappedFlow (
    private val upstream: Flow<PagingData<Value>>
) : Flow<PagingData<CommerceFeedItem>> {

    override suspend fun collect(collector: FlowCollector<PagingData<CommerceFeedItem>>) {
        // Each call collects upstream again through its own MappingCollector, and it returns only
        // when upstream completes.
        upstream.collect(MappingCollector<CommerceFeedItem>(collector))
    }

    private class MappingCollector<T : CommerceFeedItem>(
        private val downstream: FlowCollector<PagingData<CommerceFeedItem>>
    ) : FlowCollector<PagingData<Value>> {

        /**
         * PagingData.map converts items as their pages arrive, not all at once here. A price that
         * does not parse becomes null, the image URL gets "https:" in front, and only the first
         * promo flag's name is used as the modifier.
         */
        override suspend fun emit(value: PagingData<Value>) {
            // Unlike the loader's own mappings, this one carries categoryNames into categoryPaths.
            // The sku goes to productSku, as in the loader.
            downstream.emit(value.map { item ->
                CommerceFeedItem(
                    id = item.id.toString(),
                    title = item.name,
                    currentPrice = item.finalPrice.toFloatOrNull(),
                    imageLink = "https:" + item.imageUrl,
                    helpText = "",
                    oldPrice = item.price.toFloatOrNull(),
                    modifier = item.promoFlags?.firstOrNull()?.name,
                    color = item.color,
                    categoryPaths = item.categoryNames,
                    brand = item.brand,
                    productGroupId = item.productGroupId.toString(),
                    productSku = item.sku,
                )
            })
        }
    }
}
