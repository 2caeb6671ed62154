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
            ifLeft = { error ->
                PromoDetailFailureHandler(instance, viewModel).invoke(error)
            },
            ifRight = { success ->
                DetailItemHandler(viewModel).invoke(success)
            }
        )
    }
}
