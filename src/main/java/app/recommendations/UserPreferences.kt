/*
 * Builds the wishlist screen data by syncing favorites, fetching product details for the favorite
 * ids and marking each product's size options with stock and favorite state. fetch hands off to
 * loadItems, which first syncs the remote list and then looks up the member's store, if there is
 * one. With favorite ids, it collects variant SKUs, asks for per-SKU store quantities only when a
 * store was found, and splits the items into in-store and other lists. Without ids, it returns up
 * to ten suggested products from the cache, refreshing the feed first if the cache is empty. Any
 * thrown exception is logged and turned into a ServerError.
 */
package app.recommendations

import analytics.recommendations.ProductCache
import analytics.recommendations.ProductRepository
import app.coroutines.FavoriteRepository
import app.country.LogoutUseCase
import app.database.stores.StoreDbStore
import app.mapper.ProductConverter
import app.product.ProductFeedRepository
import app.product.RefreshRequest
import app.stash.Logger2
import app.stash.WebLinks
import app.stash.simpleName
import feed.items.CommerceFeedItem
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.UserProfile

class UserPreferences(
    private val favoriteRepository: FavoriteRepository,
    private val productRepository: ProductRepository,
    private val productCache: ProductCache,
    private val productFeedRepository: ProductFeedRepository,
    private val userProfile: UserProfile,
    private val productConverter: ProductConverter,
    private val storeDbStore: StoreDbStore,
    private val logoutUseCase: LogoutUseCase
) : AsyncTask<WishlistItemsResult, Unit>() {

    override suspend fun fetch(params: Unit): Either<AppError, WishlistItemsResult> = loadItems()

    suspend fun loadItems(): Either<AppError, WishlistItemsResult> {
        return try {

            // A failed sync does not stop loading: wishlist becomes null, so the share URL, share
            // code, list name and list id in the result are null while the items still load.
            val wishlist = when (val synced = favoriteRepository.syncFavorites()) {
                is Either.Right -> synced.value
                is Either.Left -> {
                    // Only ParseFailure triggers a logout; other sync errors just drop the list
                    // metadata.
                    if (synced.value == AppError.ParseFailure) logoutUseCase.logout()
                    null
                }
            }
            val ids = favoriteRepository.getFavoriteIds(false)
            // store is null when memberStoreId is null or no store matches that code; in that case
            // no store quantities are requested and storeName is null.
            val store = userProfile.memberStoreId?.let { storeDbStore.findStoreByCode(it) }

            if (ids.isNotEmpty()) {
                // A product fetch error returns straight away as a Left without reaching the catch
                // block; null entries and entries that are not configurable products are dropped.
                val products = when (val fetched = productRepository.fetchProducts(ids)) {
                    is Either.Left -> return Either.Left(fetched.a)
                    is Either.Right -> fetched.b.orEmpty().mapNotNull { it?.onConfigurableProduct }
                }

                // Flattens the SKUs of all variants into one list for a single quantity request,
                // for example two products with 3 and 2 variants give 5 SKUs.
                val variations = (products
                    .mapNotNull { it.variants })
                    .map { variants ->
                        val list = variants.filterNotNull()
                        list.mapNotNull { it.product?.sku }
                    }
                    .flatten()

                // This runs only when store was found, which needed a non-null memberStoreId; a
                // non-Right result leaves the map null, so every localQuantity falls back to 0.
                val skusQuantities: Map<String, Int>? = store?.let {
                    val temp =
                        favoriteRepository.fetchSkuPositions(userProfile.memberStoreId!!, ArrayList(variations))
                    (temp as? Either.Right)?.value
                }
                val favoriteSkus = favoriteRepository.getFavoriteSkus()

                val freshItems = products.map {
                    val description = CommerceFeedItem(
                        it.id.toString(),
                        it.name.orEmpty(),
                        it.specialPrice?.toFloat(),
                        it.image?.url.orEmpty(),
                        null,
                        oldPrice = it.originalPrice?.toFloat(),
                        categoryPaths = it.categories?.mapNotNull { it?.name }.orEmpty(),
                        productSku = it.sku,
                        productLink = it.urlKey?.let { "https://www.shop.example/$it.html" }
                    )

                    // Sizes come from the configurable option whose attributeCode is att_size; a
                    // product without that option gets an empty size list.
                    WishlistItem(
                        description,
                        it.sku.orEmpty(),
                        it.configurableOptions?.firstOrNull { it?.attributeCode == "att_size" }
                            ?.values
                            ?.filterNotNull()
                            ?.map { option ->
                                val variation =
                                    it.variants?.filterNotNull()?.firstOrNull { it.product?.attSize == option.valueIndex }

                                val sku = variation?.product?.sku.orEmpty()
                                SizeDetails(
                                    optionId = option.valueIndex ?: 0,
                                    generalQuantity = variation?.product?.salableQty?.toInt() ?: 0,
                                    localQuantity = skusQuantities?.get(sku) ?: 0,
                                    specificSku = sku,
                                    label = option.label.orEmpty(),
                                    isFavorite = favoriteSkus.contains(sku)
                                )
                            }
                            .orEmpty()
                    )
                }

                // An item counts as in store when at least one favorited size has a positive local
                // quantity; sizes S (favorite, 0) and M (favorite, 2) qualify, but a stocked size
                // that is not favorited does not.
                val inStoreItems =
                    freshItems.filter { item -> item.sizes.count { it.isFavorite && it.localQuantity > 0 } > 0 }
                val noStoreItems = freshItems.filter { it !in inStoreItems }

                Either.Right(
                    WishlistItemsResult(
                        freshItems,
                        wishlist?.sharingCode?.let { String.format(WebLinks.favoritesShareUrlFormat, it) },
                        mayWeSuggestItems = emptyList(),
                        storeName = store?.name,
                        inStockItems = inStoreItems,
                        outOfStockItems = noStoreItems,
                        shareCode = wishlist?.sharingCode,
                        listName = wishlist?.name,
                        listId = wishlist?.id
                    )
                )
            } else {
                // The feed is synced only when the cache is empty; if the sync adds nothing, the
                // suggestions list stays empty.
                if (productCache.products.isEmpty()) {
                    productFeedRepository.syncProducts(RefreshRequest(true))
                }

                Either.Right(
                    WishlistItemsResult(
                        emptyList(),
                        mayWeSuggestItems = productCache.products.take(10)
                            .map { productConverter.toProductModel(it) }
                    )
                )
            }
        } catch (ex: Exception) {
            // This catches exceptions thrown anywhere in the method above and maps each of them to
            // ServerError, whatever the cause.
            Logger2.logError(this.simpleName(), "Getting wishlist items failed", ex)
            Either.Left(AppError.ServerError)
        }
    }
}
