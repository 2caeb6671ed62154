package app.feed.refresh

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.profile.favorites.WishlistAdapterItem
import app.recommendations.UserPreferences
import app.recommendations.WishlistItem
import app.recommendations.WishlistItemsResult
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import kotlinx.coroutines.launch
import product.AppNavigator
import product.WishlistRemover

/**
 * The products page of the favourites (ProductFavoritesFragment, binding RefreshListBinding): the
 * wishlist as UserPreferences reads it, with the local-stock switch, share and pull to refresh. A
 * product's heart on this page removes it (trackWishlistRemoval), its size button opens the sizes.
 */
class ProductFavoritesViewModel(
    val preferences: UserPreferences,
    val wishlistRemover: WishlistRemover,
    val tracker: AnalyticsTracker,
    val refresher: AppNavigator,
) : ViewModel() {

    /** The store banner (switch section): shown once the user's store is known. */
    @JvmField val switchFlag = ObservableBoolean()

    /** The share banner (list section): shown when the wishlist has a share link. */
    @JvmField val listFlag = ObservableBoolean()

    /** The page's title (RefreshListBinding shows it by this flag; nothing of the page sets it). */
    @JvmField val titleFlag = ObservableBoolean()

    /** The local-stock switch: stock at the user's store in place of the general stock. */
    @JvmField val isActive = ObservableBoolean()

    @JvmField val isLoading = MutableLiveData(false)

    @JvmField val navigationEvents = MutableLiveData<OneShotEvent<NavigationTarget>>()

    @JvmField var wishlist: WishlistItemsResult? = null

    val loadEvents = MutableLiveData<OneShotEvent<Unit>>()

    val storeNameText = MutableLiveData<String>()

    val itemsList = MutableLiveData<List<WishlistAdapterItem>>()

    val variantSizes = MutableLiveData<OneShotEvent<SizeDialogParams>>()

    init {
        reloadFavorites()
    }

    fun reloadFavorites() {
        isLoading.value = true
        viewModelScope.launch { loadWishlistContinuation() }
    }

    fun refresh() = reloadFavorites()

    fun setShopLocal(checked: Boolean) {
        isActive.set(checked)
        if (wishlist?.wishlistItems?.isNotEmpty() == true) {
            if (checked) buildGridItems() else buildListItems()
        }
    }

    /** Nothing of the first commit tells what a share reports; the share itself is the event above. */
    fun onShareWishlist(viaChat: Boolean) {}

    /** Every product in one list under its count, each with its general stock. */
    fun buildListItems() {
        val items = wishlist?.wishlistItems.orEmpty()
        itemsList.value = listOf<WishlistAdapterItem>(WishlistAdapterItem.TotalCountItem(items.size)) +
            items.map { it.toAdapterItem(false) }
    }

    /** The products in stock at the user's store first, then the others, each with its local stock. */
    fun buildGridItems() {
        val result = wishlist ?: return
        val store = result.storeName.orEmpty()
        itemsList.value = listOf<WishlistAdapterItem>(WishlistAdapterItem.TotalCountItem(result.wishlistItems.size)) +
            section("In stock at $store", result.inStockItems) + section("Not in stock at $store", result.outOfStockItems)
    }

    private fun section(title: String, items: List<WishlistItem>): List<WishlistAdapterItem> =
        if (items.isEmpty()) emptyList()
        else listOf<WishlistAdapterItem>(WishlistAdapterItem.StockSectionTitleItem(title)) + items.map { it.toAdapterItem(true) }

    private fun WishlistItem.toAdapterItem(localStock: Boolean) =
        WishlistAdapterItem.ProductItem(productFeedItem, sizes, localStock)
}
