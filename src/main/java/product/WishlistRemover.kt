/*
 * Syncs the favorites list, finds the item whose product SKU equals the given id, and calls
 * saveFavoriteCount with the list id and that item's id. On success it returns the list's id, name
 * and sharing code. A missing list or list id is Unexpected, and a failed save is returned as it
 * is. A ParseFailure on sync starts the dispatcher task, and any exception is logged and becomes a
 * ServerError.
 */
package product

import app.coroutines.FavoriteRepository
import app.country.LogoutUseCase
import app.stash.Logger2
import app.stash.simpleName
import app.store3.WishlistInfo
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

class WishlistRemover(
    private val wishlistRepository: FavoriteRepository,
    private val dispatcher: LogoutUseCase,
) : AsyncTask<WishlistInfo, String>() {

    override suspend fun fetch(productId: String): Either<AppError, WishlistInfo> {
        try {
            when (val response = wishlistRepository.syncFavorites()) {
                is Either.Right -> {
                    val wishlist =
                        response.value ?: return Either.Left(AppError.Unexpected)
                    val wishlistId =
                        wishlist.id ?: return Either.Left(AppError.Unexpected)
                    val wishlistInfo =
                        WishlistInfo(
                            listId = wishlistId,
                            listName = wishlist.name,
                            shareId = wishlist.sharingCode,
                        )

                    // Null items and items without a product are skipped, and only the first item
                    // matching the SKU is used.
                    wishlist.items?.let { items ->
                        val productItem = items
                            .filterNotNull()
                            .filter {
                                it.product != null
                            }.find { item ->
                                item.product!!.sku == productId
                            }
                        // If no item matches, or the match has no id, nothing is saved and the
                        // list info is still returned as success.
                        productItem?.id?.let {
                            val saveResponse =
                                wishlistRepository.saveFavoriteCount(wishlistId, it.toString())
                            if (saveResponse is Either.Left) {
                                return saveResponse
                            }
                        }
                    }

                    return Either.Right(wishlistInfo)
                }

                is Either.Left -> {
                    if (response.value == AppError.ParseFailure) AsyncTask.start(dispatcher, AsyncTask)
                    // Every other sync error is returned unchanged after the ParseFailure check.
                    return response
                }
            }
        } catch (e: Exception) {
            Logger2.logError(
                msg = "Removing product from wishlist failed",
                throwable = e,
                tag = simpleName()
            )
            return Either.Left(AppError.ServerError)
        }
    }
}
