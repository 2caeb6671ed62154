/*
 * Adds or removes a reward favorite for the current user. The remote call runs first, and the
 * local favoriteIds list changes only after that call returns, so a failure thrown remotely leaves
 * the list untouched. Any exception is logged as a warning and turned into Left(UnknownError).
 * Success returns Right holding the requested favorite state.
 */
package app.feed

import app.activity.ActivityRepository
import app.activity.RewardsRepository
import app.catalog.ToggleFavoriteParams
import model.FavoriteModel
import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.UserProfile

class ToggleFavoriteUseCase(
    private val store: ActivityRepository,
    private val remote: RewardsRepository,
    private val item: UserProfile
) : AsyncTask<Boolean, ToggleFavoriteParams>() {

    override suspend fun fetch(params: ToggleFavoriteParams): Either<AppError, Boolean> {
        return try {
            val stashKey = item.stashId

            if (params.isFavorite) {
                remote.cloudFunctions.addFavorite(stashKey, params.id, FavoriteModel.REWARD)
                // New favorites are placed at the front of the list.
                store.favoriteIds.add(0, params.id)
            } else {
                remote.cloudFunctions.removeFavorite(stashKey, params.id, FavoriteModel.REWARD)
                store.favoriteIds.remove(params.id)
            }

            Either.Right(params.isFavorite)
        } catch (e: Exception) {
            Logger2.logWarning(this.simpleName(), "toggle favorite failed", e)
            Either.Left(AppError.UnknownError)
        }
    }
}
