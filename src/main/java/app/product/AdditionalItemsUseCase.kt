/*
 * Builds a suggestion carousel for a product group. fetch passes the group to
 * ProfileApi.deleteProfile, turns each non-null result into a CommerceCarouselItem and wraps the
 * list in a CommerceCarouselWrapper titled "May We Suggest". Any thrown exception is logged and
 * becomes AppError.ServerError.
 */
package app.product

import app.feed4.CarouselWrapper.CommerceCarouselWrapper
import app.feed4.CommerceCarouselItem
import app.network.api.AccountApi
import app.network.api.ProfileApi
import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

class AdditionalItemsUseCase(
    private val source: AccountApi,
    private val repository: ProfileApi
) : AsyncTask<Pair<CommerceCarouselWrapper, Nothing?>, AdditionalItemsUseCase.Params>() {

    override suspend fun fetch(input: Params): Either<AppError, Pair<CommerceCarouselWrapper, Nothing?>> {
        return try {
            // A null productGroup or a Left response leaves this null, and the elvis then returns
            // AppError.Unexpected. Each item's price is finalPrice when it parses as a float,
            // otherwise price, otherwise null. Image links are imageUrl with "https:" put in
            // front.
            val wrapper = input.productGroup?.let { group ->
                when (val response = repository.deleteProfile(group)) {
                    is Either.Left -> null
                    is Either.Right -> response.value.filterNotNull().map { result ->
                        CommerceCarouselItem(
                            id = result.id.toString(),
                            title = result.name,
                            price = result.finalPrice.toFloatOrNull() ?: result.price.toFloatOrNull(),
                            imageLink = "https:${result.imageUrl}",
                            categoryPaths = result.categoryNames,
                            color = result.color,
                            brand = result.brand,
                            productGroup = result.productGroupId.toString(),
                            productSku = result.sku
                        )
                    }.let { items ->
                        CommerceCarouselWrapper(
                            title = "May We Suggest",
                            list = ArrayList(items)
                        )
                    }
                }
            } ?: return Either.Left(AppError.Unexpected)

            // The second pair element is always null, as its Nothing? type requires.
            Either.Right(
                value = Pair(
                    wrapper,
                    null
                )
            )
        } catch (e: Exception) {
            // Failures thrown by the API call or during mapping both end here.
            Logger2.logError(simpleName(), "GetAdditionalItemsForCommerce failed", e)
            Either.Left(value = AppError.ServerError)
        }
    }

    data class Params(val productId: Int?, val productGroup: String?)
}
