package app.activity

import address.regions.AppError
import address.regions.Either
import address.regions.UserProfile
import app.backend.UserDataManager
import app.mapping.ActivityHistoryMapper
import app.network.api.HatchApi
import app.network.api.ProfileApi
import app.result.Activity2
import app.result.ActivityHistoryData
import app.result.ActivityMapper
import app.result.ApiResult
import com.galdatec.hatch.network.SubmitCodeRedemptionDto
import errormapping.ApiError
import errormapping.ResultErrorMapper
import model.ActivityModel
import model.FavoriteModel
import model.ResultContainer

/**
 * The activities on the network: the content service's list and details, the user's history, code
 * redemption, and the user data that keeps the activity overrides ([activityStore] also keeps the
 * favourites).
 */
class ActivityRepository2(
    private val api: HatchApi,
    private val contentApi: ProfileApi,
    val activityStore: UserDataManager,
    private val userProfile: UserProfile,
    private val historyMapper: ActivityHistoryMapper,
) {
    private val mapper = ActivityMapper()

    /** Answers from the user's activity history. */
    val localStore = CompletionStore()

    /** An activity with whether it is among the user's favourites. */
    data class ActivityDetails(val activity: Activity2, val isFavorite: Boolean)

    inner class CompletionStore {
        /** Whether the user's history holds the activity. */
        suspend fun isCompleted(stashId: String, activityId: String): Boolean =
            getActivityHistory(stashId).any { it.id == activityId }
    }

    /** Every activity of the content service, with what the user data keeps for each. */
    suspend fun getActivities(): List<Activity2> {
        val models = activityModels()
        return api.getExtendedActivities().map { ActivityMapper.mapActivityDto(it, models[it.id]) }
    }

    suspend fun getActivityHistory(stashId: String): List<ActivityHistoryData> =
        api.getActivityHistory(stashId).map { historyMapper.convert(it) as ActivityHistoryData }

    /** One activity from the content service; a failure to read the user data becomes UnknownError. */
    suspend fun getActivityDetails(activityId: String): Either<AppError, ActivityDetails> {
        return when (val result = contentApi.fetchPreferences(activityId)) {
            is Either.Left -> result
            is Either.Right -> try {
                val activity = mapper.mapActivityPayload(result.value, activityModels()[activityId])
                val favorites = activityStore.listFavoriteKeys(userProfile.stashId, FavoriteModel.ACTIVITY)
                Either.Right(ActivityDetails(activity, favorites.contains(activityId)))
            } catch (e: Exception) {
                Either.Left(AppError.UnknownError)
            }
        }
    }

    /**
     * Looks up the activity's code redemption campaign and submits the code to it. Success carries
     * the points awarded; a client error (4xx) is a ValidationFailure with the server's message.
     */
    suspend fun redeemCode(stashId: String, activityId: String, code: String, errorMapper: ResultErrorMapper): ApiResult {
        return try {
            val campaign = api.getCodeRedemption(activityId, "1")
            val response = api.submitCodeRedemption(SubmitCodeRedemptionDto(stashId, campaign.id, code), "1")
            ApiResult.Success(response.num_points)
        } catch (e: Exception) {
            when (val error = errorMapper.convert(e)) {
                is ApiError.Network -> ApiResult.Failure.NetworkFailure(e)
                is ApiError.MideLioFailure -> {
                    val httpError = error.exception.httpError
                    if (httpError.code in 400..499) {
                        ApiResult.Failure.ValidationFailure(e, httpError.body?.message ?: httpError.message)
                    } else {
                        ApiResult.Failure.ServerFailure(e)
                    }
                }
                else -> ApiResult.Failure.UnknownFailure(e)
            }
        }
    }

    /** The activity overrides of the user data by activity id; none when they cannot be read. */
    private suspend fun activityModels(): Map<String, ActivityModel> =
        when (val status = activityStore.queryStatus()) {
            is ResultContainer.StatusResultKind.SuccessStatus -> status.activities
            else -> emptyMap()
        }
}
