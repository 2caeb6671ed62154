/*
 * Retries the survey load by showing loading again and repeating the fetch the view model starts
 * at construction.
 */
package app.commerce

class RetrySurveyLoadRef(private val viewModel: SurveyViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.loadingFlag.set(true)
        viewModel.surveyFetcher.execute(
            viewModel.activityId,
            SurveyCallbackHandler(viewModel)
        )
    }
}
