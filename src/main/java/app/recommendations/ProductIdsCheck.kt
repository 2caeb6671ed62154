package app.recommendations

import app.activities.ActivitySortOption
import base.BaseRepository
import address.regions.AppError
import address.regions.Either

/**
 * Reached through ProductIdsCheckAdapter, which casts its params to ActivitySortOption.
 */
class ProductIdsCheck : BaseRepository() {
    suspend fun validateProductIds(productIds: ActivitySortOption): Either.Left<AppError> {
        // No product ids are available to validate, so this always fails.
        throw NullPointerException("productIds")
    }
}
