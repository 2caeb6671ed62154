/*
 * Builds a commerce carousel from products the presenter already holds, issuing no request: the
 * first 30 are shuffled, mapped field by field into carousel items, and returned as a success
 * under a fixed title.
 */
package app.recommendations

import app.feed4.CarouselWrapper
import app.feed4.CarouselWrapper.CommerceCarouselWrapper
import app.feed4.CommerceCarouselItem
import app.product.CatalogPresenter
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

class ProductRecommendationLoader(
    val client: CatalogPresenter,
) : AsyncTask<CarouselWrapper, Any?>() {
    /**
     * The inner wrapper with a null title only carries the list, which is read straight back out;
     * with 50 products the first 30 appear in random order, with 12 products all 12 do.
     */
    override suspend fun fetch(params: Any?): Either<AppError, CarouselWrapper> =
        Either.Right(
            CommerceCarouselWrapper(
                title = "Things you might like",
                list = CommerceCarouselWrapper(
                    title = null,
                    list = ArrayList(client.data.products.take(30).shuffled()
                        .map { product ->
                            CommerceCarouselItem(
                                id = product.id,
                                title = product.title,
                                price = product.currentPrice,
                                imageLink = product.imageLink,
                                categoryPaths = product.categoryPaths,
                                color = product.color,
                                productGroup = product.productGroupId,
                                brand = product.brand,
                                productSku = product.productSku,
                            )
                        }),
                ).list
            )
        )
}
