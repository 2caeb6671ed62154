/*
 * Loads the size options for a commerce feed item within a time limit and decides how the product
 * view model continues. The item's SKU is turned into a zip code, and that zip code is used for
 * the size fetch. The result either selects a size at once or posts the options for the user to
 * choose from. A fetch failure shows an error, and running past the limit logs and posts an error
 * toast.
 */
package app.commerce

import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import app.ui.toUsZipCode
import feed.items.CommerceFeedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import address.regions.Either

class TimedSizeLoader(
    val item: CommerceFeedItem,
    val viewModel: ProductFeedViewModel
) {
    suspend fun load(
        scope: CoroutineScope
    ) {
        try {
            // 10000 ms is ten seconds, and the limit covers the conversion and the fetch together.
            withTimeout(10000L) {

                // When there is no SKU, or it gives no zip code, the block ends early and nothing
                // on the view model is changed.
                val sku = item.productSku ?: return@withTimeout null

                val zipCode = sku.toUsZipCode() ?: return@withTimeout null

                val fetcher = viewModel.sizeFetcher

                val sizesEither = fetcher.fetch(zipCode)

                when (sizesEither) {
                    is Either.Right -> {
                        val sizesResult = sizesEither.value

                        // Turn off loading
                        viewModel.loadingState.value = false

                        // Both branches store the same selection with no size chosen. Only what
                        // follows differs.
                        if (sizesResult.sizes.isEmpty()) {
                            viewModel.selectedFavoriteItem = ProductFeedViewModel.SelectedFavoriteItem(
                                    zipCode = zipCode,
                                    size = null,
                                    sizeGroupId = sizesResult.sizeGroupId,
                                    commerceFeedItem = item
                            )

                            // Since there are no size options, we can add right away
                            viewModel.selectSize(null)
                        } else {
                            viewModel.selectedFavoriteItem = ProductFeedViewModel.SelectedFavoriteItem(
                                    zipCode = zipCode,
                                    size = null,
                                    sizeGroupId = sizesResult.sizeGroupId,
                                    commerceFeedItem = item
                            )

                            /* If there is only one size option than we just submit immediately */
                            if (sizesResult.sizes.size == 1) {
                                viewModel.selectSize(sizesResult.sizes.first().id)
                            } else {
                                // With two or more sizes, the list is posted for the user to pick
                                // from. For example, three sizes reach this line, while one size
                                // goes to selectSize with its id.
                                viewModel.campaigns.value = OneShotEvent(sizesResult.sizes)
                            }
                        }
                    }
                    is Either.Left -> {
                        // Turn off loading
                        viewModel.loadingState.value = false
                        viewModel.showError(true)
                    }
                }
            }
        } catch (te: TimeoutCancellationException) {
            // The scope is used only to name the log source. It has no effect on the timeout.
            Logger2.logError(scope.simpleName(), "Getting prod sizes took too long", te)

            // LiveData values must be set on the main thread, so the error toast switches to
            // Dispatchers.Main.
            withContext(Dispatchers.Main) {
                // Turn off loading
                viewModel.loadingState.value = false
                viewModel.errorToast.value = OneShotEvent(Unit)
            }
        }
    }
}
