/*
 * Exposes the product ID check as a task, handing it params as an ActivitySortOption.
 */
package app.recommendations

import app.activities.ActivitySortOption
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

class ProductIdsCheckAdapter(val checker: ProductIdsCheck) : AsyncTask<Any, Any?>() {
    override suspend fun fetch(params: Any?): Either<AppError, Any> {
        // Params of any other type, or null, make this cast throw.
        return checker.validateProductIds(params as ActivitySortOption)
    }
}
