package product

import app.coroutines.FavoriteRepository
import app.country.LogoutUseCase
import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

/**
 * Changes the size of a favourite: the size picked in the favourites' size dialog is saved on the
 * wishlist item of its group sku.
 */
class AppNavigator(
    private val wishlistRepository: FavoriteRepository,
    private val dispatcher: LogoutUseCase,
) : AsyncTask<Unit, AppNavigator.SurveySpecification>() {

    /** The favourite's group sku and the id of the size picked for it. */
    data class SurveySpecification(val groupSku: String, val sizeId: Int)

    override suspend fun fetch(params: SurveySpecification): Either<AppError, Unit> {
        try {
            val response = when (val wishlist = wishlistRepository.syncFavorites()) {
                is Either.Right -> {
                    val wishlistId = wishlist.value?.id ?: return Either.Left(AppError.Unexpected)
                    wishlistRepository.pushFavoriteConfig(wishlistId, params.groupSku, params.sizeId)
                }
                is Either.Left -> wishlist
            }
            // As the other wishlist tasks do, an expired session signs the user out.
            if (response is Either.Left && response.value == AppError.ParseFailure) AsyncTask.start(dispatcher, AsyncTask)
            return when (response) {
                is Either.Left -> response
                is Either.Right -> Either.Right(Unit)
            }
        } catch (e: Exception) {
            Logger2.logError(msg = "Changing the favourite's size failed", throwable = e, tag = simpleName())
            return Either.Left(AppError.ServerError)
        }
    }
}
