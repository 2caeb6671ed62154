/*
 * Checks whether an activity is finished after its points are credited. fetch first asks
 * codeRedeemer's local store whether the activity is completed for the profile's stashId, and
 * returns a non-success result at once if it is not. Otherwise it records a view, sends a
 * points-earned analytics event, refreshes the profile, and reports completion by whether the
 * activity has left the available list. Any exception becomes Left(UnknownError). schedule passes
 * the credited activity's id to the inherited execute2 together with a CreditActivityStarter.
 */
package app.activities

import app.analytics.Analytics
import app.commerce.CreditActivityStarter
import com.galdatec.hatch.feed.domain.usecase.activity.CreditActivityUseCase
import app.analytics.AnalyticsEvent
import app.country.RefreshProfileParams
import app.country.RefreshProfileUseCase
import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.UserProfile

class ActivityCompletionChecker(
        private val codeRedeemer: app.activity.ActivityRepository2,
        private val activityDataSource: app.activity.ActivityCache,
        private val syncScheduler: RefreshProfileUseCase,
        private val config: UserProfile
) : AsyncTask<ActivityCompletionChecker.Result, String>() {

    /**
     * isSuccess is false when the local store reports the activity incomplete, and
     * isActivityCompleted is then false too.
     */
    data class Result(val isSuccess: Boolean, val isActivityCompleted: Boolean)

    fun logEarnEvent(userPoints: Int, activityId: String) {
        val activity = activityDataSource.findActivity(activityId)
        if (activity != null) {
            val pointsEarned = activity.points.toString()
            // Projected total after this earn: for example, 120 current points plus a 30-point
            // activity gives "150".
            val totalUserPoints = (userPoints + activity.points).toString()
            val activityName = activity.name
            val pairs = arrayOf(
                Pair("screenName", "earn_detail"),
                Pair("activityName", activityName),
                Pair("pointsEarned", pointsEarned),
                Pair("totalUserPoints", totalUserPoints)
            )
            val map = mapOf(*pairs)
            val event = AnalyticsEvent.Custom("points_earn", map)
            Analytics.trackEvent(event)
        } else {
            // An unknown id sends no analytics event, only this warning.
            Logger2.logWarning(this.simpleName(), "activity data source doesn't contain activityId (" + activityId + ")", null)
        }
    }

    /**
     * Once an activity's points are claimed, checks that activity for completion. The outcome is
     * only logged (CreditActivityStarter), as after a submitted survey.
     */
    fun schedule(credited: CreditActivityUseCase.Result) = execute2(credited.activityId, CreditActivityStarter())

    override suspend fun fetch(activityId: String): Either<AppError.UnknownError, Result> {
        try {
            val completed = codeRedeemer.localStore.isCompleted(config.stashId, activityId)
            if (!completed) return Either.Right(Result(false, false))

            activityDataSource.recordView(activityId)
            // Uses the points held in config, which are read before the profile refresh below.
            logEarnEvent(config.totalPoints, activityId)
            syncScheduler.fetch(
                    RefreshProfileParams(
                    config.sessionExpiration,
                    config.sessionLength,
                            config.sessionId,
                            config.stashId
            )
            )
            // The list is read only after the refresh call has returned.
            val list = activityDataSource.availableActivities
            // The activity counts as completed once it is no longer among the available ones
            return Either.Right(Result(true, list.firstOrNull { it ->
                it.id == activityId
            } == null))

        } catch (e: Exception) {
            return Either.Left(AppError.UnknownError)
        }
    }
}
