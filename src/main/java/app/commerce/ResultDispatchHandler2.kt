/*
 * Routes a result for a SurveyViewModel2. A Left error goes to FailureMapper for UI feedback, and
 * a Right triggers two follow-up calls keyed by the view model's activityId.
 */
package app.commerce

import android.view.View
import address.regions.AppError
import address.regions.Either

class ResultDispatchHandler2(
    val combiner: SurveyViewModel2,
    val preferences: View,
    val factory: List<*>
) : (Either<AppError, Boolean>) -> Unit {

    override fun invoke(it: Either<AppError, Boolean>) {
        val handler = FailureMapper(combiner, preferences, factory)

        when (it) {
            is Either.Left -> handler.invoke(it.a)
            is Either.Right -> {
                // The Boolean inside Right is never read. Any success starts both the coupon
                // repository call and the analytics tracker call, each with its own callback.
                val starter = CreditActivityStarter()
                val instance = combiner.couponRepository
                val id = combiner.activityId
                instance.execute2(id, starter)

                val callbacks = CreditActivityResultHandler(combiner)
                combiner.analyticsTracker.execute(id, callbacks)
            }
        }
    }
}
