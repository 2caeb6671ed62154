package app.product

import analytics.recommendations.ProductCache
import app.mapper.ProductMapper

/**
 * The product catalogue the recommendation carousel is built from: the products held in the
 * product cache ([data]), with the product mapper of the sync module.
 */
class CatalogPresenter(
    val data: ProductCache,
    val mapper: ProductMapper,
)
