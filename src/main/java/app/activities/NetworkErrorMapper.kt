/*
 * Converts AppErrors, turning ApiError.Network into AppError.Forbidden and passing every other
 * error through unchanged.
 */
package app.activities

import errormapping.ApiError
import address.regions.AppError
import address.regions.Converter

class NetworkErrorMapper : Converter<AppError, AppError> {
    override fun convert(error: AppError): AppError {
        return when (error) {
            is ApiError.Network -> {
                // Map network error to forbidden
                AppError.Forbidden
            }
            else -> error
        }
    }
}
