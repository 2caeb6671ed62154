package app.activities

import app.activity.ActivityCache
import app.activity.ActivityRepository2
import app.catalog.ToggleFavoriteParams
import model.FavoriteModel
import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.UserProfile

class ToggleFavoriteUseCase(
    private val activityRepository: ActivityCache,
    private val favoriteRepository: ActivityRepository2,
    private val userContext: UserProfile
) :
    AsyncTask<Boolean, ToggleFavoriteParams>() {

    override suspend fun fetch(params: ToggleFavoriteParams): Either<AppError, Boolean> {
        // If the store call throws, pendingItems is not touched and UnknownError is returned.
        return try {
            val activityId = params.id
            val stashId = userContext.stashId
            // isFavorite is the state after the toggle (FavoriteToggleController): true adds the
            // favorite, false removes it.
            if (!params.isFavorite) {
                // Remove from favorites
                favoriteRepository.activityStore.removeFavorite(stashId, activityId, FavoriteModel.ACTIVITY)
                // Remove activity from pending work
                activityRepository.pendingItems.remove(activityId)
            } else {
                // Add as favorite
                favoriteRepository.activityStore.addFavorite(stashId, activityId, FavoriteModel.ACTIVITY)
                // Add activity to pending work at the beginning of the list
                activityRepository.pendingItems.add(0, activityId)
            }
            // Returns the new isFavorite value.
            Either.Right(params.isFavorite)
        } catch (e: Exception) {
            Logger2.logError(this.simpleName(), "toggle favorite failed", e)
            Either.Left(AppError.UnknownError)
        }
    }
}
