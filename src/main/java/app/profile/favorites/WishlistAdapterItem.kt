/*
 * Each subtype fixes its own type and key in its constructor. Product keys carry the product id,
 * section titles carry their text, and the suggestions, count and empty rows use fixed keys.
 */
package app.profile.favorites

import app.recommendations.SizeDetails
import feed.items.CommerceFeedItem

/**
 * A row of the favourites list (FavoritesAdapter): its type picks the holder, its key tells rows
 * apart (FavoritesDiffCallback).
 */
sealed class WishlistAdapterItem(val type: Type, val key: String) {

    enum class Type { ProductRecommendation, MayWeSuggest, TotalCount, NoResults, StockSectionTitle }

    /**
     * Two product rows with the same id share a key even when their sizes or stock differ, so
     * diffing treats them as one row.
     */
    data class ProductItem(val product: CommerceFeedItem, val sizes: List<SizeDetails>, val localStock: Boolean) :
        WishlistAdapterItem(Type.ProductRecommendation, "product:" + product.id)

    data class MayWeSuggestItem(val items: List<CommerceFeedItem>) : WishlistAdapterItem(Type.MayWeSuggest, "suggestions")

    data class TotalCountItem(val count: Int) : WishlistAdapterItem(Type.TotalCount, "count")

    object NoResultsItem : WishlistAdapterItem(Type.NoResults, "empty")

    data class StockSectionTitleItem(val title: String) : WishlistAdapterItem(Type.StockSectionTitle, "title:$title")
}
