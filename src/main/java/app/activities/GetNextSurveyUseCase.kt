/*
 * Finds the survey that follows a given activity id among the cached available activities,
 * wrapping around to the start. It tags that survey with a pick type read from its survey_type
 * extra data, and logs and returns a Left whenever no survey or no known type can be found.
 */
package app.activities

import app.activity.ActivityCache
import app.stash.Logger2
import feed.items.PickType
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

class GetNextSurveyUseCase(private val surveyRepository: ActivityCache,
                           private val surveyFilter: ActivityFilter) : AsyncTask<SurveyActivityReference, String>() {
    override suspend fun fetch(taskParams: String): Either<AppError, SurveyActivityReference> {
        val availableActivities = surveyRepository.getAvailableActivities()
        val surveyList = availableActivities.filter(surveyFilter.predicate)
        if (surveyList.isEmpty()) {
            Logger2.logInfo("I", "surveyList is empty")
            return Either.Left(AppError.Unexpected)
        }
        // An unknown id gives -1, so the next index is 0 and the first survey is returned. With
        // surveys [a, b, c], id c gives (2 + 1) % 3 = 0, which wraps back to a.
        val surveyListIndex = surveyList.indexOfFirst { it.id == taskParams }
        val nextActivityIndex = (surveyListIndex + 1) % surveyList.size
        val nextActivityEntity = surveyList.getOrNull(nextActivityIndex)
        if(nextActivityEntity == null) {
            Logger2.logInfo("I", "nextActivityEntity for nextActivityIndex (" + nextActivityIndex + ") is null")
            return Either.Left(AppError.Unexpected)
        }

        var surveyType: PickType? = null
        val surveyTypeValue: String? = nextActivityEntity.extraData[SURVEY_TYPE_EXTRA_DATA_JSON_KEY]
        // Multiple-choice surveys become PICK_TEXT and free-form ones ENTER_TEXT; any other value,
        // including a missing key, leaves the type null.
        when (surveyTypeValue) {
            SURVEY_TYPE_EXTRA_DATA_JSON_VALUE_WHEEL -> surveyType = PickType.PICK_TEXT
            SURVEY_TYPE_EXTRA_DATA_JSON_VALUE_FREE_FORM -> surveyType = PickType.ENTER_TEXT
            else -> {
                Logger2.logInfo("I", "extraData[SURVEY_TYPE_EXTRA_DATA_JSON_KEY] value not recognized (" + surveyTypeValue + ")")
            }
        }
        // An unrecognized type yields a Specific error, unlike the Unexpected error returned for
        // an empty survey list.
        if (surveyType == null) {
            Logger2.logInfo("I", "surveyType is null for nextActivityEntity (" + nextActivityEntity + ")")
            return Either.Left(AppError.Specific("unknown survey type", "survey type for activity is unknown"))
        }
        return Either.Right(SurveyActivityReference(nextActivityEntity.id, surveyType))
    }


    /**
     * Key and values looked up in an activity's extra data to choose its pick type.
     */
    private companion object {
        private const val SURVEY_TYPE_EXTRA_DATA_JSON_KEY = "survey_type"
        private const val SURVEY_TYPE_EXTRA_DATA_JSON_VALUE_WHEEL = "survey_multiple choice"
        private const val SURVEY_TYPE_EXTRA_DATA_JSON_VALUE_FREE_FORM = "survey_freeform"
    }
}
