/*
 * Turns an AppError into UI feedback on a SurveyViewModel2, and always clears the loading flag
 * first.
 */
package app.commerce

import android.view.View
import app.binding.Banner
import address.regions.AppError

class FailureMapper(
	private val instance1: SurveyViewModel2,
	private val preferences: View,
	private val factory: List<*>
) : (AppError) -> Unit {

	override fun invoke(p1: AppError) {

		instance1.loadingFlag.set(false)

		val action = ViewListTransitionAction(instance1, preferences, factory)

		when (p1) {

			AppError.Forbidden -> {
				// Forbidden gets a snackbar whose action runs a ViewListTransitionAction built
				// from the view and list. Timeout, ServerError or EmptyResult, and every other
				// error each emit a different Banner.
				instance1.showSnackbar { action.invoke() }
			}

			AppError.Timeout -> {
				instance1.emitError(Banner.blankBanner)
			}

			AppError.ServerError,
			AppError.EmptyResult -> {
				instance1.emitError(Banner.placeholderBanner)
			}

			else -> {
				instance1.emitError(Banner.defaultBanner)
			}
		}
	}
}
