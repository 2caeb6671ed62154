package app.feed.refresh

import android.os.Looper
import app.country.LoginUseCase
import app.database.stores.StoreDbStore
import com.galdatec.hatch.persistence.entity.StoreDb
import app.profile.EmailLogin
import app.profile.favorites.WishlistAdapterItem
import com.galdatec.hatch.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import product.SelectVariantUseCase

/**
 * The favourites' products page as the started program builds its view model (Koin, StartModule),
 * against the servers' stand-in: empty, it shows its empty state; two liked products are listed
 * under their count, and the heart on the page takes one off again.
 */
@RunWith(StartHost::class)
class ProductFavoritesTest {

    @Test
    fun likedProductsAreListedAndTheHeartRemovesThem() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<LoginUseCase>().run(EmailLogin("robin@example.com", "Hatch-2026")) }

        // The user's store (101), as the app's store update saves it.
        StoreDbStore.storeBox.put(StoreDb(storeId = 101, name = "Harbor"))
        val empty = awaitItems(koin.get<ProductFavoritesViewModel>())
        assertEquals(WishlistAdapterItem.NoResultsItem, empty[1])

        // A size liked on the product screen (its heart runs this use case): size 8.0 of us504080 and M of us501001.
        runBlocking {
            koin.get<SelectVariantUseCase>().fetch(SelectVariantUseCase.Params("us504080", 200, 80))
            koin.get<SelectVariantUseCase>().fetch(SelectVariantUseCase.Params("us501001", 200, 2))
        }
        val viewModel = koin.get<ProductFavoritesViewModel>()
        val listed = awaitItems(viewModel)
        assertEquals(WishlistAdapterItem.TotalCountItem(2), listed[0])
        val products = listed.filterIsInstance<WishlistAdapterItem.ProductItem>()
        assertEquals(listOf("us501001", "us504080"), products.mapNotNull { it.product.productSku }.sorted())

        val deck = products.first { it.product.productSku == "us504080" }.product
        viewModel.isLoading.value = true
        runBlocking { viewModel.trackWishlistRemoval("us504080", deck) }
        assertEquals(listOf("us501001"), awaitItems(viewModel).filterIsInstance<WishlistAdapterItem.ProductItem>().map { it.product.productSku })
    }

    private fun awaitItems(viewModel: ProductFavoritesViewModel): List<WishlistAdapterItem> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.isLoading.value == false) viewModel.itemsList.value?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no items")
    }
}
