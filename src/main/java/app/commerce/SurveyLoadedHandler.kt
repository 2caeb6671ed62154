/*
 * Applies a loaded SurveyDetail to a SurveyViewModel. It stops loading, stores the survey and then
 * checks only the last entry of its question list.
 */
package app.commerce

import app.catalog.SurveyDetail
import app.catalog.SurveyQuestionModel
import app.binding.Banner
import app.stash.Logger2
import app.ui.OneShotEvent
import app.util.CollectionUtils2

class SurveyLoadedHandler(
    val instance: SurveyViewModel
) : (SurveyDetail) -> Unit {

    override fun invoke(survey: SurveyDetail) {
        instance.loadingState.set(false)
        instance.survey = survey
        val question = CollectionUtils2.lastOrNull(survey.questions)
        if (question != null) {
            // Only an ENTER_TEXT question is published along with a true success event. Another
            // type, or a null last question, emits the default banner instead.
            if (question.type == SurveyQuestionModel.Type.ENTER_TEXT) {
                instance.surveyQuestion.setValue(question)
                instance.successEvent.set(OneShotEvent(true))
            } else {
                Logger2.logDebug("k1", "retrieved survey doesn't have an appropriate type ($survey)")
                instance.emitState(Banner.defaultBanner)
            }
        } else {
            instance.emitState(Banner.defaultBanner)
        }
    }
}
