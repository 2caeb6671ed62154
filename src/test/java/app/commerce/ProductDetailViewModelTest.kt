package app.commerce

import address.regions.Either
import android.os.Looper
import app.coroutines.FavoriteRepository
import app.country.LoginUseCase
import app.profile.EmailLogin
import app.ui.NavigationTarget
import com.galdatec.hatch.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf

/**
 * The product detail screen's view model as the started program builds it (Koin, StartModule),
 * against the servers' stand-in: it loads a product with its sizes and stock, and its heart, with
 * the one size in stock picked, adds the product to the signed-in user's wishlist; share gives its link.
 */
@RunWith(StartHost::class)
class ProductDetailViewModelTest {

    @Test
    fun theDetailLoadsAProductAndTheHeartAddsItToTheWishlist() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<LoginUseCase>().run(EmailLogin("robin@example.com", "Hatch-2026")) }
        // The app asks for a product by "us" and the first six characters of the linked sku.
        val viewModel = koin.get<ProductDetailViewModel> {
            parametersOf(ProductDetailViewModel.Params("504", null, "504080-80", null, null, hasVariants = true, productUri = null, productLink = null))
        }
        val product = awaitValue { viewModel.productState.value }
        assertEquals("Maple Deck 8.0", product.title)
        assertEquals(listOf("8.0" to true), product.sizes!!.map { it.label to it.isAvailable })
        assertTrue(!product.isFavorite)

        // Share, as the screen's share button runs it: the product's link, from its own page.
        viewModel.fetchUseCase.execute(product, ShareResultHandler2(viewModel))
        val share = awaitValue { viewModel.navigationEvents.value?.content as? NavigationTarget.ShareNavigation }
        assertTrue(share.urlToShare!!.contains("deck-8.html/?productId=504"))

        viewModel.onWishlistToggled()
        awaitValue { viewModel.productState.value?.selectedSizeId }
        val wishlist = runBlocking { koin.get<FavoriteRepository>().syncFavorites() }
        assertEquals(listOf("us504080"), (wishlist as Either.Right).value!!.items!!.mapNotNull { it?.product?.sku })
        assertTrue(viewModel.productState.value!!.isFavorite)
    }

    private fun <T : Any> awaitValue(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no value")
    }
}
