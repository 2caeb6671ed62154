/*
 * Posts the view model's fixed error message on any Left, whatever the error's kind, and passes a
 * Right ShareResult to SearchResultNavigator.
 */
package app.commerce

import app.catalog.ShareResult
import address.regions.AppError
import address.regions.Either

class ShareDialogOpener(
	val instance: PromoDetailViewModel
) : (Either<AppError, ShareResult>) -> Unit {

	override fun invoke(p1: Either<AppError, ShareResult>) {
		p1.fold({
			PromoDetailViewModel.postError(instance)
		}) { result ->
			SearchResultNavigator(instance)(result)
		}
	}
}
