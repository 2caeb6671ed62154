/*
 * Handles a successfully fetched survey: it clears loading, stores the survey on the view model
 * and publishes the first question when that question is single or multiple choice. Any other
 * question type, or no question at all, ends in the default error banner.
 */
package app.commerce

import app.binding.Banner
import app.catalog.SurveyModel
import app.catalog.SurveyQuestionModel
import app.stash.Logger2

class SurveyLoadedHandler2(private val viewModel: SurveyViewModel2) :
    (SurveyModel) -> kotlin.Unit {
    override fun invoke(p1: SurveyModel) {
        viewModel.loadingFlag.set(false)
        // The survey is stored even when an error follows, so it is initialized after every
        // successful fetch.
        viewModel.survey = p1
        val question = p1.questions.firstOrNull()
        if (null != question) {
            if (question.type == SurveyQuestionModel.Type.SINGLE_CHOICE
                || question.type == SurveyQuestionModel.Type.MULTI_CHOICE
            ) {
                viewModel.surveyState.value = question
                return
            }
            Logger2.logError(
                SurveyViewModel2::class.java.simpleName,
                "retrieved survey doesn't have an appropriate type ($p1)"
            , null)
            viewModel.emitError(Banner.defaultBanner)
        } else {
            viewModel.emitError(Banner.defaultBanner)
        }
    }
}
