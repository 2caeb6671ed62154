/*
 * Wraps calls on AccountApi that read or change a wishlist and mirrors the results into the local
 * FavoriteStore through DatabaseHolder.mainDatabaseBox transactions. Each network method turns an
 * ApiErrorType failure into AppError the same way: UNAUTHORIZED becomes ParseFailure and any other
 * error becomes EmptyResult. The shared state is FavoriteStore.favoriteBox, which the sync and
 * save paths fill, the read methods query, and the foreground listener empties. pushFavoriteConfig
 * only works after saveConfiguration or syncFavorites has stored a row for the given group sku.
 */
package app.coroutines

import android.util.Base64
import app.checkout.models.MultipleInventoryInput
import app.checkout.models.RequestType
import app.checkout.models.WishlistItemInput
import app.checkout.models.WishlistItemUpdateInput
import app.content.graphql.ApiErrorType
import database.DatabaseHolder
import app.database.stores.FavoriteStore
import app.database.stores.SaveEntitiesAction
import app.database.stores.FavoriteRemovalTask as SaveFavoriteAction
import app.database.stores.SetCountAction
import app.graphql.GetWishListQuery
import app.network.api.AccountApi
import com.galdatec.hatch.AppEvents
import com.galdatec.hatch.persistence.entity.FavoriteEntity
import com.galdatec.hatch.persistence.entity.FavoriteEntityInfo
import address.regions.AppError
import address.regions.Either
import address.regions.Either.Left as Failure
import address.regions.Either.Right as Success
import com.apollographql.apollo3.api.Optional.Absent
import com.apollographql.apollo3.api.Optional.Present as GroupByOption

class FavoriteRepository(
    private val api: AccountApi,
    appEvents: AppEvents
) {

    private val store: FavoriteStore = FavoriteStore

    init {
        // Registered once at construction, so every foreground event deletes all stored favorites
        // and local reads return empty lists until a sync or save writes rows again.
        appEvents.addStateListener(object : AppEvents.AppStateListener {
            override fun onAppForeground() {
                FavoriteStore.favoriteBox.removeAll()
            }

            override fun onAppBackground() {
            }

            override fun onAppTerminated() {
            }
        })
    }

    /**
     * Sends one item through api.removeFromWishlist and reads the reply as addProductsToWishlist,
     * storing the matching wishlist item as a FavoriteEntity.
     */
    suspend fun saveConfiguration(
        parentId: String,
        sku: String,
        sizeId: Int,
        sizeGroup: Int?
    ): Either<AppError, Unit> {
        // Selected options are sent as base64 of "configurable/<attribute>/<value>"
        val optionInput = if (sizeGroup == null) {
            // Without a size group the selectedOptions field is Absent, so no option is sent.
            Absent
        } else {
            // sizeId comes first, so sizeId 12 and sizeGroup 34 give "configurable/12/34", which
            // is then base64 encoded with NO_WRAP so it stays on one line.
            val encoded = "configurable/%s/%s".format(sizeId, sizeGroup)
                .toByteArray(Charsets.UTF_8)
                .let { Base64.encodeToString(it, Base64.NO_WRAP) }
                ?: return Failure(AppError.ServerError)
            GroupByOption(listOf(encoded))
        }
        val itemInput = WishlistItemInput(
            sku = sku,
            selectedOptions = optionInput
        )
        val result = api.removeFromWishlist(
            parentId,
            listOf(itemInput)
        )
        return when (result) {
            is Failure -> {
                // The same error mapping is repeated in every network method in this class.
                when (result.value) {
                    ApiErrorType.UNAUTHORIZED -> Failure(AppError.ParseFailure)
                    else -> Failure(AppError.EmptyResult)
                }
            }

            is Success -> {
                val data = result.value
                // Picks the first returned item whose configurable product sku equals the
                // requested sku exactly, case included. If none matches, nothing is stored but the
                // call still returns Success.
                val item = data
                    ?.addProductsToWishlist
                    ?.wishlist
                    ?.items
                    ?.filterNotNull()
                    ?.firstOrNull { wishlistItem ->
                        wishlistItem.product?.onConfigurableProduct?.sku?.equals(
                            sku,
                            ignoreCase = false
                        ) == true
                    }
                // sizeGroupId is filled from sizeId, which keeps it in the first segment that
                // pushFavoriteConfig later rebuilds from it.
                item?.let { wishlistItem ->
                    val entity = FavoriteEntity(
                        specificSku = wishlistItem.sku,
                        groupSku = sku,
                        sizeOptionId = sizeGroup,
                        sizeGroupId = sizeId,
                        wishlistItemId = wishlistItem.id
                    )
                    if (entity.groupSku != null) {
                        DatabaseHolder.mainDatabaseBox.runInTx(SaveFavoriteAction(entity, 0))
                    }
                }
                Success(Unit)
            }
        }
    }

    /**
     * Calls api.deleteAccount and returns the id of the wishlist under createWishlist. A null
     * payload or a missing createWishlist gives EmptyResult.
     */
    suspend fun fetchFavoriteName(): Either<AppError, String> {
        val result = api.deleteAccount()
        return when (result) {
            is Failure -> {
                when (result.value) {
                    ApiErrorType.UNAUTHORIZED -> Failure(AppError.ParseFailure)
                    else -> Failure(AppError.EmptyResult)
                }
            }

            is Success -> {
                val createWishlist = result
                    .value
                    ?.createWishlist ?: return Failure(AppError.EmptyResult)

                Success(createWishlist.wishlist.id)
            }
        }
    }

    suspend fun getFavoriteIds(forceSync: Boolean): List<String> {
        // The result of syncFavorites is ignored, so a failed sync still returns whatever rows are
        // already stored.
        if (forceSync) {
            syncFavorites()
        }
        val favorites = FavoriteStore.favoriteBox.getAll()
        // Rows with a null groupSku are skipped, and duplicate values are kept.
        return favorites.mapNotNull { it.groupSku }
    }

    suspend fun getFavoriteSkus(): List<String> {
        return FavoriteStore.favoriteBox.getAll().mapNotNull { it.specificSku }
    }

    /**
     * Asks for inventory of the given skus at one store, sorted by STORE, and maps each sku to its
     * quantity.
     */
    suspend fun fetchSkuPositions(
        id: String,
        skus: ArrayList<String>
    ): Either<AppError, Map<String, Int>> {
        val result = api.updateMarketingPreferences(
            MultipleInventoryInput(
                sortBy = GroupByOption(RequestType.STORE),
                skus = skus,
                storeIds = listOf(id)
            )
        )
        return when (result) {
            is Failure -> {
                when (result.value) {
                    ApiErrorType.UNAUTHORIZED -> Failure(AppError.ParseFailure)
                    else -> Failure(AppError.EmptyResult)
                }
            }

            is Success -> {
                val value = result.value
                // Only the first inventory entry is read. If two items share a sku, associateBy
                // keeps the later one. Any missing level yields an empty map, which is still
                // returned as Success.
                val items = value
                    ?.storeInventoryMultiple
                    ?.inventory
                    ?.firstOrNull()
                    ?.items
                    ?.filterNotNull()
                    ?.mapNotNull { it.onStoreProductInventoryItem }
                    ?.associateBy(
                        { it.sku },
                        { it.quantity.toInt() }
                    )
                    ?: emptyMap()
                Success(items)
            }
        }
    }

    /**
     * Reads the wishlist through api.refreshToken, turns each item into a FavoriteEntity, and
     * saves all of them in one SaveEntitiesAction transaction.
     */
    suspend fun syncFavorites(): Either<AppError, GetWishListQuery.Wishlist?> {
        val result = api.refreshToken()
        return when (result) {
            is Failure -> {
                when (result.value) {
                    ApiErrorType.UNAUTHORIZED -> Failure(AppError.ParseFailure)
                    else -> Failure(AppError.EmptyResult)
                }
            }

            is Success -> {
                val wishlist = result.value
                wishlist
                    ?.items
                    ?.filterNotNull()
                    ?.mapNotNull { item ->
                        val product = item.product
                            ?: return@mapNotNull null

                        // Items without a product are dropped above. Products that are not
                        // configurable still produce a row, with null groupSku and size fields.
                        val onConfigurableProduct = product.onConfigurableProduct
                        val configurableSku = product.onConfigurableProduct?.sku
                        // The size group id comes from the configurable option whose attributeCode
                        // is "att_size".
                        val sizeGroupId = onConfigurableProduct
                            ?.configurableOptions
                            ?.filterNotNull()
                            ?.firstOrNull { it.attributeCode == "att_size" }
                            ?.attributeIdV2
                        // The size id comes from the variant whose product sku equals the wishlist
                        // item's own sku.
                        val sizeId = onConfigurableProduct
                            ?.variants
                            ?.filterNotNull()
                            ?.firstOrNull { it.product?.sku == item.sku }
                            ?.product
                            ?.attSize
                        FavoriteEntity(
                            groupSku = configurableSku,
                            specificSku = item.sku,
                            sizeOptionId = sizeId,
                            sizeGroupId = sizeGroupId,
                            wishlistItemId = item.id
                        )
                    }
                    ?.toList()
                    ?.let { entities ->
                        val action = SaveEntitiesAction(entities, 0)
                        DatabaseHolder.mainDatabaseBox.runInTx(action)
                    }
                // The wishlist is returned even when it is null, in which case nothing was
                // written.
                Success(wishlist)
            }
        }
    }

    /**
     * Sends value as a single-element list for key through api.updateWishlist. On success the
     * count is stored only if value parses as an Int: "12" stores 12, while "abc" stores nothing
     * but still returns Success.
     */
    suspend fun saveFavoriteCount(key: String, value: String): Either<AppError, Unit> {
        val result = api.updateWishlist(
            key,
            listOf(value)
        )
        return when (result) {
            is Failure -> {
                when (result.value) {
                    ApiErrorType.UNAUTHORIZED -> Failure(AppError.ParseFailure)
                    else -> Failure(AppError.EmptyResult)
                }
            }

            is Success -> {
                value.toIntOrNull()?.let {
                    DatabaseHolder.mainDatabaseBox.runInTx(
                        SetCountAction(
                            value = it
                        )
                    )
                }
                Success(Unit)
            }
        }
    }

    suspend fun pushFavoriteConfig(
        wishlistId: String,
        groupId: String,
        sizeId: Int
    ): Either<AppError, Unit> {
        // Finds the first stored row whose groupSku equals groupId. If there is none, it returns
        // Unexpected without any network call.
        val builder = FavoriteStore.favoriteBox.query()
        builder.equal(FavoriteEntityInfo.groupSkuProperty, groupId)
        // use closes the built query once findFirst returns.
        val entity = builder.build().use { it.findFirst() }
            ?: return Failure(AppError.Unexpected)

        // With a stored sizeGroupId of 5 and sizeId 42 the option is "configurable/5/42". A null
        // sizeGroupId is formatted as the text "null".
        val encodedConfig = "configurable/%s/%s".format(
            entity.sizeGroupId,
            sizeId
        ).toByteArray(Charsets.UTF_8).let { config ->
            Base64.encodeToString(
                config,
                Base64.NO_WRAP
            ) ?: return Failure(AppError.ServerError)
        }
        // Sends one WishlistItemUpdateInput carrying 1.0, the encoded option, and the stored
        // wishlist item id as a string.
        val result = api.updateAddresses(
            wishlistId,
            listOf(
                WishlistItemUpdateInput(
                    GroupByOption(1.toDouble()),
                    GroupByOption(listOf(encodedConfig)),
                    entity.wishlistItemId.toString()
                )
            )
        )
        return when (result) {
            is Failure -> {
                when (result.value) {
                    ApiErrorType.UNAUTHORIZED -> Failure(AppError.ParseFailure)
                    else -> Failure(AppError.EmptyResult)
                }
            }

            is Success -> Success(Unit)
        }
    }

}
