/*
 * Acts as a single callback whose behaviour is fixed at construction by expectedFailureReward.
 * When it is zero, the argument is cast to AppError and logged as a warning, and the call returns
 * Unit. Any other value casts the argument to Geofence and returns its requestId.
 */
package app.commerce

import app.location.Geofence
import app.stash.Logger2
import address.regions.AppError

class CreditActivityCallbacks(
    val expectedFailureReward: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (expectedFailureReward) {
            0 -> {
                val error: AppError = value as AppError
                Logger2.logWarning("k1", "creditActivity failure - $error", null)
                return Unit
            }

            else -> {
                val geofence: Geofence = value as Geofence
                return geofence.requestId
            }
        }
    }
}
