package app.commerce

import android.view.View

/** The error snackbar's retry: submits the same answers again. */
class SubmitRetryAction(private val viewModel: SurveyViewModel2, private val view: View, private val answers: List<*>) : () -> Unit {
    override fun invoke() {
        viewModel.submitAnswer(view, answers.map { it.toString() })
    }
}
