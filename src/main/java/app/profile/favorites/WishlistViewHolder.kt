/*
 * Each holder takes its generated binding and gives the binding's root to RecyclerView as the item
 * view. The product and suggestion holders also carry the handlers from ProductFavoritesFragment
 * that their rows call. The count, empty and section title holders keep only their binding.
 */
package app.profile.favorites

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding3.CardBinding
import app.binding3.IncludeBinding
import app.binding3.LabelBinding
import app.binding3.ListBinding
import app.binding3.TitleBinding
import app.profile.favorites.ProductFavoritesFragment.FavoriteSyncHandler
import app.profile.favorites.ProductFavoritesFragment.ProductOpenHandler
import app.profile.favorites.ProductFavoritesFragment.VariantLoadHandler

/** The holders of FavoritesAdapter's rows, one for each WishlistAdapterItem.Type. */
sealed class WishlistViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A product card gets three handlers: opening the product, loading its variants and syncing
     * its favourite state.
     */
    class ProductViewHolder(
        val binding: CardBinding,
        val productHandler: ProductOpenHandler,
        val variantHandler: VariantLoadHandler,
        val favoriteHandler: FavoriteSyncHandler,
    ) : WishlistViewHolder(binding)

    /**
     * The suggestions row only needs to open a product, so it carries just that handler.
     */
    class MayWeSuggestViewHolder(val binding: ListBinding, val productHandler: ProductOpenHandler) : WishlistViewHolder(binding)

    class TotalCountViewHolder(val binding: LabelBinding) : WishlistViewHolder(binding)

    class NoResultsViewHolder(val binding: IncludeBinding) : WishlistViewHolder(binding)

    class SectionTitleViewHolder(val binding: TitleBinding) : WishlistViewHolder(binding)
}
