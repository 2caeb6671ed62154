/*
 * Builds a preview for the input string with two AccountApi calls in a fixed order: the id taken
 * from fetchWishlist is the only one passed to syncCart. Every failure path returns a Left rather
 * than throwing. A non-Right response, an empty id or a missing item gives AppError.Unexpected,
 * and a thrown exception gives AppError.ServerError.
 */
package app.conversations

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import app.graphql.GetProductsQuery
import app.network.api.AccountApi
import app.stash.Logger2 as Logger
import app.stash.simpleName

/**
 * Resolves the given link to an id, loads the matching products
 * and maps the first one to a [ProductLinkResult].
 */
class GetProductLinkPreviewUseCase constructor(
    private val linkPreviewRepository: AccountApi
) : AsyncTask<GetProductLinkPreviewUseCase.ProductLinkResult, String>() {

    data class ProductLinkResult (
        val title: String,
        val link: String,
        val imageUrl: String
    )

    override suspend fun fetch(params: String): Either<AppError, ProductLinkResult> {
        return try {
            val wishListPage = linkPreviewRepository.fetchWishlist(params)
            // A Left from fetchWishlist does not keep its own error, and is reported as
            // Unexpected.
            if (wishListPage !is Either.Right) return Either.Left(AppError.Unexpected)

            var wishlistApiId = wishListPage.value

            // A null or empty id returns before syncCart is called.
            if (wishlistApiId.isNullOrEmpty()) {
                return Either.Left(AppError.Unexpected)
            }

            val cart = linkPreviewRepository.syncCart(listOf(wishlistApiId))

            if (cart !is Either.Right) {
                return Either.Left(AppError.Unexpected)
            }

            // Both a null list and an empty list give null here, which leads to Unexpected.
            val item: GetProductsQuery.Item? = cart.value?.firstOrNull()

            if(item != null) {
                // A missing name or image URL becomes an empty string instead of an error, and
                // link is the unchanged input string.
                val productLink = ProductLinkResult(
                    title = item.name ?: "",
                    link = params,
                    imageUrl = item.image?.url ?: ""
                )
                Either.Right(productLink)
            } else {
                Either.Left(AppError.Unexpected)
            }
        }  catch (e: Exception) {
            Logger.logError(simpleName,"GetProductLinkPreviewUC failed with param:$params", e)
            Either.Left(AppError.ServerError)
        }
    }
}
