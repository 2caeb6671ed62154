package product

import app.coroutines.FavoriteRepository
import app.country.LogoutUseCase
import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import app.store3.WishlistInfo

/**
 * Saves the size the user picked for a product as the product's favourite: a product that is
 * already among the favourites gets the new size, any other is added to the wishlist with it. The
 * wishlist is read from the server first (and created when the user has none).
 */
class SelectVariantUseCase(
    private val wishlistRepository: FavoriteRepository,
    private val dispatcher: LogoutUseCase,
) : AsyncTask<WishlistInfo, SelectVariantUseCase.Params>() {

    /** productId is the configurable product's sku, sizeGroupId its size attribute and variantId the size. */
    data class Params(
        val productId: String,
        val sizeGroupId: Int,
        val variantId: Int,
    )

    override suspend fun fetch(params: Params): Either<AppError, WishlistInfo> {
        try {
            var wishlistName: String? = null
            val wishlistId = when (val response = wishlistRepository.syncFavorites()) {
                is Either.Left -> return onError(response)
                is Either.Right -> response.value?.also { wishlistName = it.name }?.id
            } ?: when (val created = wishlistRepository.fetchFavoriteName()) {
                is Either.Left -> return onError(created)
                is Either.Right -> created.value
            }
            val result = if (params.productId in wishlistRepository.getFavoriteIds(false)) {
                wishlistRepository.pushFavoriteConfig(wishlistId, params.productId, params.variantId)
            } else {
                wishlistRepository.saveConfiguration(wishlistId, params.productId, params.sizeGroupId, params.variantId)
            }
            return if (result is Either.Left) onError(result) else Either.Right(WishlistInfo(wishlistId, wishlistName, null))
        } catch (e: Exception) {
            Logger2.logError(
                msg = "Selecting product variant failed",
                throwable = e,
                tag = simpleName()
            )
            return Either.Left(AppError.ServerError)
        }
    }

    /** ParseFailure means the session is no longer valid, so the user is logged out too. */
    private fun onError(error: Either.Left<AppError>): Either<AppError, WishlistInfo> {
        if (error.value == AppError.ParseFailure) AsyncTask.start(dispatcher, AsyncTask)
        return error
    }
}
