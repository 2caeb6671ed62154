/*
 * Turns a failed survey request into screen state. It lowers the view model's loading flag first.
 * Forbidden then shows a dialog whose action runs a ViewTransitionAction built from the anchor
 * view and source. Timeout emits the blank banner, ServerError and EmptyResult both emit the
 * placeholder banner, and any other failure emits the default banner.
 */
package app.commerce

import android.view.View
import app.binding.Banner
import address.regions.AppError as Failure

internal class FailureHandler(
    private val screenViewModel: SurveyViewModel,
    private val anchorView: View,
    private val source: String,
) : Function1<Failure, Unit> {
    override fun invoke(failure: Failure) {
        screenViewModel.loadingState.set(false)
        val action =
            ViewTransitionAction(screenViewModel, anchorView, source)

        when (failure) {
            Failure.Forbidden -> {
                screenViewModel.showDialog { action.invoke() }
            }

            Failure.Timeout -> {
                screenViewModel.emitState(Banner.blankBanner)
            }

            Failure.ServerError -> {
                screenViewModel.emitState(Banner.placeholderBanner)
            }

            Failure.EmptyResult -> {
                screenViewModel.emitState(Banner.placeholderBanner)
            }

            else -> {
                screenViewModel.emitState(Banner.defaultBanner)
            }
        }
    }
}
