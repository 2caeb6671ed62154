package app.commerce

import address.regions.Either
import app.coroutines.FavoriteRepository
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.launchApp
import com.galdatec.hatch.settleUntil
import com.galdatec.hatch.signInRobin
import feed.items.CommerceFeedItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * The hearts of the search results (the search page's view model, from the started program's Koin
 * graph) against the servers' stand-in: signed out, the heart shows the error; signed in, a product
 * with one size goes into the wishlist at once, one with several sizes asks for its size with their
 * stock first.
 */
@RunWith(StartHost::class)
class SearchQuickAddTest {

    @Test
    fun theHeartsOfTwoResultsAddThemToTheWishlist() {
        launchApp()
        val viewModel = GlobalContext.get().get<ProductFeedViewModel>()
        // Signed out, the shop keeps no wishlist: the heart shows the error.
        viewModel.onQuickAddClick(result("504080"))
        settleUntil { viewModel.errorToast.value != null }
        assertEquals(Unit, viewModel.errorToast.value!!.getContentIfNotHandled())

        signInRobin()

        viewModel.onQuickAddClick(result("504080"))
        settleUntil { viewModel.snackbar.value != null }

        viewModel.onQuickAddClick(result("501001"))
        settleUntil { viewModel.campaigns.value != null }
        val sizes = viewModel.campaigns.value!!.getContentIfNotHandled()!!
        assertEquals(listOf("S" to true, "M" to true, "L" to false), sizes.map { it.label to it.isAvailable })
        viewModel.snackbar.value = null
        viewModel.onOptionSelected(sizes.first { it.label == "M" }.id)
        settleUntil { viewModel.snackbar.value != null }

        val wishlist = runBlocking { GlobalContext.get().get<FavoriteRepository>().syncFavorites() }
        assertEquals(listOf("us501001", "us504080"), (wishlist as Either.Right).value!!.items!!.mapNotNull { it?.product?.sku }.sorted())
    }

    private fun result(sku: String) = CommerceFeedItem(sku, sku, null, null, null, null, categoryPaths = emptyList(), productSku = sku)
}
