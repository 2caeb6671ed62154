package product

import app.graphql.GetSearchResultsQuery.Value
import feed.items.CommerceFeedItem
import app.util2.j_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import x2.D0_2

/**
 * Maps nothing until collected; each upstream emission is converted to CommerceFeedItem items as
 * it passes through.
 */
class MappedFlow (
    private val upstream: Flow<D0_2<Value>>
) : Flow<D0_2<CommerceFeedItem>> {

    override suspend fun collect(collector: FlowCollector<D0_2<CommerceFeedItem>>) {
        upstream.collect(MappingCollector<CommerceFeedItem>(collector))
    }

    private class MappingCollector<T : CommerceFeedItem>(
        private val downstream: FlowCollector<D0_2<CommerceFeedItem>>
    ) : FlowCollector<D0_2<Value>> {

        override suspend fun emit(value: D0_2<Value>) {
            // Unlike the loader's own mappings, this one carries categoryNames into categoryPaths
            // and sets favorite to null explicitly.
            downstream.emit(j_2.a(value) { item ->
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
                    productLink = item.sku,
                    favorite = null,
                )
            })
        }
    }
}
