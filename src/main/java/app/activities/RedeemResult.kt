/*
 * Redemption failures expressed as generic app errors, with Failure carrying a message.
 */
package app.activities

import address.regions.AppError

sealed class RedeemResult : AppError.GenericError() {
    class Failure(exception: Exception, val message: String) : RedeemResult()
}
