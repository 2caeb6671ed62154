/*
 * Redeems a code for a store in two network steps: it fetches the redemption campaign for the
 * code, then submits a redemption built from the profile's stash id, the campaign id and the store
 * id. After a successful submit it records a last-checkin time for that store and returns the
 * points awarded. An exception at any step is logged and becomes Left(AppError.EmptyResult), so
 * callers cannot tell which step failed.
 */
package app.checkin2

import address.regions.AppError
import address.regions.Either
import address.regions.UserProfile
import app.backend.UserDataManager
import app.datastore.StoreCheckinData
import app.network.api.HatchApi
import app.stash.simpleName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galdatec.hatch.network.CodeRedemptionResponse
import com.galdatec.hatch.network.SubmitCodeRedemptionDto
import com.galdatec.hatch.network.SubmitCodeResponse

@Instrumented
class CodeRedemptionRepository internal constructor(
        private val api: HatchApi,
        private val storage: UserProfile,
        private val checkinApi: UserDataManager
) {

  suspend fun redeemCode(storeId: String, code: String): Either<AppError, Int> {
    val redemption: CodeRedemptionResponse
    try {
      redemption = api.getCodeRedemption(code, "1")
    } catch (e: Exception) {
      LogInstrumentation.e(simpleName(),
              "Error while retrieving code redemption campaign for store checkin", e)
      return Either.Left(AppError.EmptyResult)
    }
    return try {
      val redeemCode = SubmitCodeRedemptionDto(storage.stashId, redemption.id, storeId)
      val submitResponse: SubmitCodeResponse = api.submitCodeRedemption(redeemCode, code)
      // This runs only after the submit has returned. If saving throws, the whole result becomes
      // Left even though the submit already went through.
      this.checkinApi.saveStoreCheckin(storage.stashId, storeId, System.currentTimeMillis(), StoreCheckinData.LAST_CHECKIN)
      Either.Right(submitResponse.num_points)
    } catch (e: Exception) {
      LogInstrumentation.e(simpleName(), "Error while performing store checkin on CT", e)
      Either.Left(AppError.EmptyResult)
    }
  }
}
