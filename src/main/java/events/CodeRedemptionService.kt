/*
 * Redeems an event code with two backend calls. It first fetches a code redemption for the
 * campaign, then submits a check-in carrying the user's stash id, the returned redemption id and
 * the code. A failure in either call is logged with its own message and returned as
 * Left(EmptyResult). Success returns the points awarded.
 */
package events

import app.network.api.HatchApi
import app.stash.simpleName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galdatec.hatch.network.PerformCheckinDto
import address.regions.AppError
import address.regions.Either
import address.regions.UserProfile
import app.backend.UserDataManager

@Instrumented
class CodeRedemptionService constructor(private val api: HatchApi, private val userProfile: UserProfile, userDataManager: UserDataManager) {
    suspend fun redeemCode(codeValue: String, campaignId: String): Either<AppError, Int> {
        try {
            val codeRedemptionResponse = this.api.getCodeRedemption(campaignId, "1")
            return try {
                // This call runs only after the first succeeds, and the inner catch handles its
                // failures, so they never get the outer log message.
                val performCheckin = this.api.submitCheckin(PerformCheckinDto(this.userProfile.stashId, codeRedemptionResponse.redemptionId, codeValue), campaignId)
                Either.Right(performCheckin.numPoints)
            } catch (e: Exception) {
                LogInstrumentation.e(this.simpleName(), "Error while performing event checkin on CT", e)
                Either.Left(AppError.EmptyResult)
            }
        } catch (e: Exception) {
            LogInstrumentation.e(this.simpleName(), "Error while retrieving code redemption campaign for event checkin", e)
            return Either.Left(AppError.EmptyResult)
        }
    }
}
