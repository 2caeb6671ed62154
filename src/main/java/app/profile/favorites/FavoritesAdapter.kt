/*
 * Renders the favorites screen's mixed list. Each WishlistAdapterItem reports a type, and that
 * type's enum ordinal becomes the view type. onCreateViewHolder turns the ordinal back into the
 * matching holder and binding, and onBindViewHolder casts the item to the subclass that holder
 * expects and fills it. The three tap handlers are passed in once and handed to the product and
 * suggestion holders, so every card routes its taps to the same objects. Lists arrive through
 * submitList, and FavoritesDiffCallback decides which rows change.
 */
package app.profile.favorites

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.binding3.CardBinding
import app.binding3.IncludeBinding
import app.binding3.LabelBinding
import app.binding3.ListBinding
import app.binding3.TitleBinding
import app.feed2.ProductAdapter
import app.profile.favorites.ProductFavoritesFragment.FavoriteSyncHandler
import app.profile.favorites.ProductFavoritesFragment.ProductOpenHandler
import app.profile.favorites.ProductFavoritesFragment.VariantLoadHandler

class FavoritesAdapter(
    private val productHandler: ProductOpenHandler,
    private val variantHandler: VariantLoadHandler,
    private val favoriteHandler: FavoriteSyncHandler,
) : ListAdapter<WishlistAdapterItem, WishlistViewHolder>(
    FavoritesDiffCallback()
) {

    override fun getItemViewType(position: Int): Int {
        // The ordinal depends on the order in which Type declares its entries. This works only
        // because onCreateViewHolder decodes it with Type.entries from the same enum.
        return getItem(position).type.ordinal
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WishlistViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // The when has one branch per Type and no else, so adding a Type entry stops this from
        // compiling until a holder is chosen for it.
        return when(WishlistAdapterItem.Type.entries[viewType]) {
            WishlistAdapterItem.Type.ProductRecommendation ->
                WishlistViewHolder.ProductViewHolder(
                    CardBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ),
                    productHandler,
                    variantHandler,
                    favoriteHandler
                )
            WishlistAdapterItem.Type.MayWeSuggest -> WishlistViewHolder.MayWeSuggestViewHolder(
                ListBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                productHandler
            )
            WishlistAdapterItem.Type.TotalCount -> WishlistViewHolder.TotalCountViewHolder(
                LabelBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            WishlistAdapterItem.Type.NoResults -> WishlistViewHolder.NoResultsViewHolder(
                IncludeBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            WishlistAdapterItem.Type.StockSectionTitle -> WishlistViewHolder.SectionTitleViewHolder(
                TitleBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    }
    override fun onBindViewHolder(holder: WishlistViewHolder, position: Int) {
        // The holder class follows the item's type. Each cast below holds only while every item
        // subclass reports the Type that maps to its holder; a mismatch throws ClassCastException.
        val item = currentList[position]
        return when(holder) {
            is WishlistViewHolder.ProductViewHolder -> {
                val productItem = item as WishlistAdapterItem.ProductItem
                val binding = holder.binding
                binding.setViewModel(productItem.product)
                // Only the first size flagged as favorite drives the stock texts. When no size is
                // flagged, the else branch shows generic texts instead.
                val favoriteSize = productItem.sizes.firstOrNull { it.isFavorite }
                val root = binding.root
                val sizeText = if (favoriteSize != null) {
                    // Stock figures come from the local store or from general stock, depending on the switch
                    val localStock = productItem.localStock
                    val quantity = if (localStock) favoriteSize.localQuantity else favoriteSize.generalQuantity
                    // With quantity 2 the detail group shows and with 7 it is hidden, though
                    // labelText is still filled below either way. Zero and negative quantities
                    // also show it.
                    binding.detailGroup.isVisible = quantity <= 3
                    if (quantity > 0) {
                        binding.labelText.text = root.context.getString(2132018054, quantity)
                        binding.labelText.setTextColor(ColorStateList.valueOf(root.resources.getColor(2131099781, null)))
                        binding.titleText.isVisible = false
                    } else {
                        binding.labelText.text = root.context.getString(2132018055)
                        binding.labelText.setTextColor(ColorStateList.valueOf(root.resources.getColor(2131100522, null)))
                        binding.titleText.isVisible = true
                        // This branch runs when the favorite size is out of stock. It counts the
                        // sizes in stock from the same source: with the favorite at 0 and another
                        // size at 5, availableCount is 1 and the first title text is used. With
                        // every size at 0, the out-of-stock text also fills the title.
                        val availableCount = productItem.sizes.count {
                            if (localStock) it.localQuantity > 0 else it.generalQuantity > 0
                        }
                        if (availableCount > 0) {
                            binding.titleText.text = root.context.getString(2132018053)
                            binding.titleText.setTextColor(ColorStateList.valueOf(root.resources.getColor(2131099853, null)))
                        } else {
                            binding.titleText.text = root.context.getString(2132018055)
                            binding.titleText.setTextColor(ColorStateList.valueOf(root.resources.getColor(2131100522, null)))
                        }
                    }
                    // The favorite size's label becomes the text of priceText.
                    favoriteSize.label
                } else {
                    binding.detailGroup.isVisible = false
                    binding.titleText.isVisible = true
                    binding.titleText.text = root.context.getString(2132018056)
                    binding.titleText.setTextColor(ColorStateList.valueOf(root.resources.getColor(2131099853, null)))
                    // With no favorite size, the detail group is hidden and this string fills
                    // priceText in place of a size label.
                    root.context.getString(2132018057)
                }
                binding.priceText.text = sizeText
                // The listeners are set again on every bind, so a recycled holder passes the
                // product it now shows to the handlers, not the one it first held.
                root.setOnClickListener { holder.productHandler(productItem.product) }
                binding.cardView.setOnClickListener { holder.variantHandler(productItem.product) }
                binding.menuButton.setOnClickListener { holder.favoriteHandler(productItem.product) }
            }
            is WishlistViewHolder.TotalCountViewHolder -> {
                val totalCountItem = item as WishlistAdapterItem.TotalCountItem
                val binding = holder.binding
                // "1 item", "2 items": the favourites' item count, as the rewards tab's (CardCarouselBinding).
                binding.labelView.text = binding.root.resources.getQuantityString(2131886080, totalCountItem.count, totalCountItem.count)
            }
            is WishlistViewHolder.SectionTitleViewHolder -> {
                val sectionTitleItem = item as WishlistAdapterItem.StockSectionTitleItem
                holder.binding.titleView.text = sectionTitleItem.title
            }
            is WishlistViewHolder.NoResultsViewHolder -> {
                // There is nothing to bind here; the cast only checks that the row's item is a
                // NoResultsItem.
                item as WishlistAdapterItem.NoResultsItem
                Unit
            }
            is WishlistViewHolder.MayWeSuggestViewHolder -> {
                val mayWeSuggestItem = item as WishlistAdapterItem.MayWeSuggestItem
                // A new ProductAdapter is built on every bind, carrying the suggestions and the
                // same open-product handler that the main cards use.
                holder.binding.listView.adapter = ProductAdapter(mayWeSuggestItem.items, holder.productHandler)
            }
        }
    }
}
