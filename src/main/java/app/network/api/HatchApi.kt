/*
 * Retrofit endpoints for activities, surveys, code-redemption campaigns, check-ins, rewards and
 * users. Each suspend call returns the parsed body, so a non-2xx reply throws HttpException
 * instead of returning. The code-redemption submit and the check-in post to the same path and
 * differ only in body type. Each id_type goes in the query string.
 */
package app.network.api

import com.galdatec.hatch.network.ActivityDto
import com.galdatec.hatch.network.ActivityHistoryDto
import com.galdatec.hatch.network.CodeRedemptionResponse
import com.galdatec.hatch.network.PerformCheckinDto
import com.galdatec.hatch.network.RedeemedRewardDto
import com.galdatec.hatch.network.RewardCategoryDto
import com.galdatec.hatch.network.RewardDto
import com.galdatec.hatch.network.SubmitCodeRedemptionDto
import com.galdatec.hatch.network.SubmitCodeResponse
import com.galdatec.hatch.network.SurveyResponseDto
import com.galdatec.hatch.network.SurveySubmitRequestDto
import com.galdatec.hatch.network.SurveySubmitResponseDto
import com.galdatec.hatch.network.UserDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HatchApi {

    // --- Extended activities ---
    @GET("activities/extended")
    suspend fun getExtendedActivities(): List<ActivityDto>

    /**
     * Both values go in the query string, as id and id_type.
     */
    @GET("survey")
    suspend fun getSurvey(@Query("id") id: String, @Query("id_type") idType: String): SurveyResponseDto

    /**
     * surveyId fills the {survey_id} path segment, and Retrofit URL-encodes it.
     */
    @Headers("Content-Type: application/json")
    @POST("survey/{survey_id}")
    suspend fun submitSurvey(
        @Path("survey_id") surveyId: String,
        @Body dto: SurveySubmitRequestDto
    ): SurveySubmitResponseDto

    /**
     * Same path as submitCheckin; only the body class differs, and both return SubmitCodeResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("code_redemption_campaign/submit")
    suspend fun submitCodeRedemption(
        @Body request: SubmitCodeRedemptionDto,
        @Query("id_type") idType: String
    ): SubmitCodeResponse

    // --- Rewards ---
    @GET("rewards")
    suspend fun getRewards(@Query("active_only") activeOnly: String): List<RewardDto>

    /**
     * userId fills the path segment, so an empty id yields a URL with an empty segment.
     */
    @GET("users/{user_id}/activity_history")
    suspend fun getActivityHistory(@Path("user_id") userId: String): List<ActivityHistoryDto>

    @GET("reward_categories")
    suspend fun getRewardCategories(): List<RewardCategoryDto>

    @GET("users/{user_id}/redemption_history")
    suspend fun getRedemptionHistory(@Path("user_id") userId: String): List<RedeemedRewardDto>

    /**
     * Posts a PerformCheckinDto to the code-redemption submit path.
     */
    @Headers("Content-Type: application/json")
    @POST("code_redemption_campaign/submit")
    suspend fun submitCheckin(
        @Body request: PerformCheckinDto,
        @Query("id_type") idType: String
    ): SubmitCodeResponse

    /**
     * Uses the same id_type query parameter as the two submit calls.
     */
    @GET("code_redemption_campaign")
    suspend fun getCodeRedemption(@Query("id") id: String, @Query("id_type") idType: String): CodeRedemptionResponse

    @GET("users/{id}")
    suspend fun getUser(@Path("id") id: String): UserDto
}
