/*
 * Loads a product's size variants by SKU from the repository and maps them to size items with a
 * size group id. A missing payload gives an empty list with group id 0, and a missing id also
 * falls back to 0. A ParseFailure from the repository starts the dispatcher task before the error
 * is returned. Any thrown exception is logged and becomes a ServerError.
 */
package product

import analytics.recommendations.ProductRepository
import app.catalog.SizeItem
import app.country.LogoutUseCase
import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

class SizeFetcher(
    private val sizeRepository: ProductRepository,
    private val dispatcher: LogoutUseCase,
) : AsyncTask<SizeFetcher.GetSizesForProductResult, String>() {

    data class GetSizesForProductResult(
        val sizes: List<SizeItem>,
        val sizeGroupId: Int,
    )

    public override suspend fun fetch(productSku: String): Either<AppError, GetSizesForProductResult> {
        try {
            when (val response = sizeRepository.getProductVariants(productSku)) {
                is Either.Right -> {
                    // The payload is split into group id and size list; a null payload counts as a
                    // product with no sizes, not as an error.
                    val (id, sizes) = response.b ?: return Either.Right(
                        value = GetSizesForProductResult(
                            sizes = emptyList(),
                            sizeGroupId = 0,
                        )
                    )
                    return Either.Right(
                        value = GetSizesForProductResult(
                            sizes = sizes?.map {
                                // No size starts out selected; availability is copied from the
                                // variant as given.
                                SizeItem(
                                    id = it.id,
                                    label = it.label,
                                    isAvailable = it.isAvailable,
                                    isSelected = false,
                                )
                            } ?: emptyList(),
                            sizeGroupId = id ?: 0,
                        )
                    )
                }

                is Either.Left -> {
                    // On ParseFailure the dispatcher (logout) is started before the error is
                    // passed on.
                    if (response.a == AppError.ParseFailure) AsyncTask.start(dispatcher, AsyncTask)
                    // Every other repository error is passed on unchanged.
                    return Either.Left(response.a)
                }
            }
        } catch (e: Exception) {
            Logger2.logError(
                msg = "Getting sizes for product sku: $productSku failed",
                throwable = e,
                tag = simpleName()
            )
            // Failures thrown rather than returned as Left all collapse into ServerError, whatever
            // their cause.
            return Either.Left(AppError.ServerError)
        }
    }
}
