/*
 * Splits a promo detail load result. A Left error goes to PromoDetailFailureHandler together with
 * the stored Boolean named instance, and a Right detail goes to DetailItemHandler; fresh handlers
 * are built on each call.
 */
package app.commerce

import app.store3.SortedPromoDetailDto
import address.regions.AppError
import address.regions.Either

class PromoDetailLoader(
    private val instance: Boolean,
	private val viewModel: PromoDetailViewModel
) : (Either<AppError, SortedPromoDetailDto>) -> Unit {

    override fun invoke(result: Either<AppError, SortedPromoDetailDto>) {
        result.fold(
            left = { error ->
                PromoDetailFailureHandler(instance, viewModel).invoke(error)
            },
            right = { success ->
                DetailItemHandler(viewModel).invoke(success)
            }
        )
    }
}
