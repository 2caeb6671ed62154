/*
 * Shows paged search results as rows of several kinds in a RecyclerView. getItemViewType reads
 * each item's type code, onCreateViewHolder turns that code into a layout and holder, and
 * onBindViewHolder picks its work by holder class, casting the item with as? and leaving the row
 * as it is if the cast fails. Product taps, favorite taps, suggestion taps, store and chat taps,
 * and filter-chip removals are all forwarded to the handlers passed to the constructor. The
 * companion's diff callback tells the paging library which rows are the same item and whether
 * their contents changed.
 */
package app.feed2

import com.galdatec.hatch.R
import android.content.res.ColorStateList
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.chip.Chip
import app.commerce.ProductFeedViewModel
import app.databinding2.DualTextBindingBase
import app.databinding2.EmptyBindingBase
import app.databinding2.FilterBindingBase
import app.databinding2.LabelBinding
import app.databinding2.RecyclerViewBinding
import app.databinding2.SingleTextBinding2
import app.databinding2.TextBindingBase
import app.feed.card.AbstractStoreDetailBinding
import app.feed.card.ReviewBinding as ProductCardBinding
import app.feed.listeners.CategoryLinkHandler
import app.feed.listeners.HomeLinkHandler
import app.feed.listeners.ProductClickHandler
import app.feed.listeners.QueryChangeHandler
import app.feed.listeners.SearchResultHandler
import app.feed.spec.MyFavoriteStoreFeedItemSpec
import app.feed3.FeedItemType
import app.feed2.BaseViewHolder.AddressViewHolder
import app.feed2.BaseViewHolder.BannerViewHolder
import app.feed2.BaseViewHolder.CartViewHolder
import app.feed2.BaseViewHolder.EmptyViewHolder
import app.feed2.BaseViewHolder.OrderViewHolder
import app.feed2.BaseViewHolder.PaymentViewHolder
import app.feed2.BaseViewHolder.ProfileViewHolder
import app.feed2.BaseViewHolder.ReviewViewHolder
import app.feed2.BaseViewHolder.WishlistViewHolder
import app.feed2.FeedItem.AskStoreItem as AskStoreSuggestionItem
import app.feed2.FeedItem.ProductItem as CommerceFeedItem
import app.feed2.FeedItem.NoResultsHeaderItem as NoResultStatusHeaderItem
import app.feed2.FeedItem.NoResultsStatusItem as NoResultStatusItem
import app.feed2.FeedItem.ProductResultsHeaderItem as ProductItemResultHeaderItem
import app.feed2.FeedItem.ProductsCarouselItem
import app.feed2.FeedItem.NoResultSuggestionItem as QuerySuggestionItem
import app.feed2.FeedItem.SuggestionItem as RecentQuerySuggestionItem
import app.feed2.FeedItem.SuggestionSectionTitleItem
import app.filter.FilterPanelState.FilterChipItem
import app.filter.FilterPanelState.KeywordSuggestion

/**
 * Holds no state of its own beyond the six handlers; everything shown comes from the FeedItem at
 * each position, so one adapter instance can serve every new PagingData submitted to it.
 */
class SearchResultsAdapter(
    private val itemCallback: ProductClickHandler,
    private val suggestionCallback: QueryChangeHandler,
    private val onFavoriteCallback: SearchResultHandler,
    private val onStoreTapCallback: HomeLinkHandler,
    private val onChatTapCallback: CategoryLinkHandler,
    private val onSortAndFilterCallback: ProductFeedViewModel

) : PagingDataAdapter<FeedItem, BaseViewHolder>(ITEM_CALLBACK) {
    /**
     * peek reads the item without asking the paging library to load more, unlike getItem. A null
     * placeholder, for a position not yet loaded, falls back to the same code as a store
     * suggestion, so it gets the plain label row.
     */
    override fun getItemViewType(position: Int): Int {
        val searchItem = peek(position)
        return searchItem?.type ?: FeedItemType.NO_RESULT_FOR_STORE_SUGGESTION.value
    }

    /**
     * Each branch inflates without attaching to the parent, since RecyclerView attaches the row
     * itself. The viewType is whatever getItemViewType returned, so every code it can produce must
     * resolve here to some holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Codes are matched against FeedItemType entries by value. An unknown code gives null and
        // lands in the label branch below, rather than throwing.
        return when (FeedItemType.entries.firstOrNull { it.value == viewType }) {
            FeedItemType.NO_RESULT_HEADER -> {
                val binding = DataBindingUtil.inflate<DualTextBindingBase>(
                    layoutInflater,
                    R.layout.layout_search_no_result_header,
                    parent,
                    false,
                    null
                )
                AddressViewHolder(binding)
            }

            // Store suggestions, section titles and unmatched codes all share the label layout and
            // CartViewHolder. Only SuggestionSectionTitleItem gets text set on bind, so the other
            // kinds show the layout as inflated.
            FeedItemType.NO_RESULT_FOR_STORE_SUGGESTION,
            FeedItemType.SUGGESTION_SECTION_TITLE,
            null -> {
                val binding = DataBindingUtil.inflate<LabelBinding>(
                    layoutInflater,
                    R.layout.layout_search_suggestion_section_title,
                    parent,
                    false,
                    null
                )
                CartViewHolder(binding)
            }

            FeedItemType.NO_RESULT_STATUS -> {
                val binding = DataBindingUtil.inflate<EmptyBindingBase>(
                    layoutInflater,
                    R.layout.layout_search_no_results,
                    parent,
                    false,
                    null
                )
                // Only the root view is kept, because the no-results row is never bound to data.
                EmptyViewHolder(binding.root)
            }

            FeedItemType.SUGGESTION_FOR_PROFILE -> {
                val binding = DataBindingUtil.inflate<SingleTextBinding2>(
                    layoutInflater,
                    R.layout.layout_search_suggestion,
                    parent,
                    false,
                    null
                )
                WishlistViewHolder(binding)
            }

            FeedItemType.SUGGESTION_FOR_PAYMENT -> {
                val binding = DataBindingUtil.inflate<TextBindingBase>(
                    layoutInflater,
                    R.layout.layout_no_result_suggestion,
                    parent,
                    false,
                    null
                )
                PaymentViewHolder(binding)
            }

            FeedItemType.NO_RESULT_FOR_PROFILE -> {
                // Store rows and product cards use their binding classes' own inflate instead of
                // DataBindingUtil, so no layout id is named here.
                val binding = AbstractStoreDetailBinding.inflate(layoutInflater, parent, false)
                ProfileViewHolder(binding)
            }

            FeedItemType.COMMERCE_FEED_ITEM -> {
                val binding = ProductCardBinding.inflate(layoutInflater, parent, false)
                ReviewViewHolder(binding)
            }

            FeedItemType.PRODUCT_RESULT_HEADER_ITEM -> {
                val binding = DataBindingUtil.inflate<FilterBindingBase>(
                    layoutInflater,
                    R.layout.layout_search_product_results_header,
                    parent,
                    false,
                    null
                )
                OrderViewHolder(binding)
            }

            FeedItemType.PRODUCT_CAROUSEL -> {
                val binding = DataBindingUtil.inflate<RecyclerViewBinding>(
                    layoutInflater,
                    R.layout.layout_top_items_carousel,
                    parent,
                    false,
                    null
                )
                BannerViewHolder(binding)
            }
            // The home feed's kinds have no row here: they share the label layout too.
            else -> onCreateViewHolder(parent, FeedItemType.NO_RESULT_FOR_STORE_SUGGESTION.value)
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        // getItem, unlike peek, may trigger loading of further pages as the user scrolls near this
        // position.
        val searchItem = getItem(position)
        // The holder class fixes which item class is expected. Because holders come from the
        // item's own type code, a mismatch only occurs for placeholders or shared layouts, and
        // those branches then skip binding.
        when (holder) {
            is BaseViewHolder.ReviewViewHolder -> {
                (searchItem as? CommerceFeedItem)?.commerceFeedItem?.let { item ->
                    holder.review.setVariable(10, item)
                    holder.review.root.setOnClickListener(
                        FeedItemClickListener(
                            itemCallback,
                            item
                        )
                    )
                    holder.review.favoriteButton.setOnClickListener(
                        FeedItemActionListener(
                            onFavoriteCallback,
                            item
                        )
                    )
                }
            }

            is BaseViewHolder.AddressViewHolder -> {
                (searchItem as? NoResultStatusHeaderItem)?.let { item ->
                    val args = arrayOf<Any>(item.searchKeyword)
                    holder.address.apply {
                        // The header shows the searched keyword in the message and always formats
                        // the item count as 0. For example, keyword "shoes" is substituted into
                        // no_search_result_of_keyword, and result_items is given 0.
                        secondText.text = root.resources.getString(R.string.no_search_result_of_keyword, *args)
                        firstText.text =
                            root.resources.getString(R.string.result_items, 0)
                    }
                }
            }

            is BaseViewHolder.CartViewHolder -> {
                (searchItem as? SuggestionSectionTitleItem)?.let { item ->
                    holder.cartItem.titleView.text = item.title
                }
            }

            is BaseViewHolder.WishlistViewHolder -> {
                (searchItem as? RecentQuerySuggestionItem)?.let { item ->
                    holder.wishlistItem.titleView.text = item.suggestionKeyword
                    // Tapping a recent suggestion sends its keyword to the query handler, so the
                    // search can be rerun with that text.
                    holder.wishlistItem.root.setOnClickListener(TagClickListener(suggestionCallback, item.suggestionKeyword))
                }
            }

            is BaseViewHolder.BannerViewHolder -> {
                (searchItem as? ProductsCarouselItem)?.let { item ->
                    holder.banner.recyclerView.adapter =
                        ProductAdapter(item.products, itemCallback::invoke)
                }
            }

            is BaseViewHolder.PaymentViewHolder -> {
                (searchItem as? QuerySuggestionItem)?.let { item ->
                    holder.payment.textView.text = item.suggestionKeyword
                    holder.payment.root.setOnClickListener(StringClickListener(suggestionCallback, item.suggestionKeyword))
                }
            }

            is BaseViewHolder.ProfileViewHolder -> {
                // A row with no store item bound is left as it is, since the return exits
                // onBindViewHolder entirely.
                val item = (searchItem as? AskStoreSuggestionItem)?.storeItem ?: return

                // The first value is chosen from the store's open state: open stores get
                // jobFirstFont, closed ones finance_secondary. The other three values are fixed.
                val spec = MyFavoriteStoreFeedItemSpec(
                    if (item.isOpen) R.color.jobFirstFont else R.color.finance_secondary,
                    8,
                    1,
                    0,
                )

                holder.item.apply {
                    this.chatReminder.isVisible = false
                    // The info card sends the store item to the store handler, while the contact
                    // card below is built with a fixed 0 and not the adapter position.
                    this.infoCard.setOnClickListener(
                        ActionClickListener(
                            onStoreTapCallback,
                            item
                        )
                    )
                    this.contactCard.setOnClickListener(
                        DelegatingClickListener(
                            onChatTapCallback,
                            0
                        )
                    )
                    // executePendingBindings applies the two variables at once, so the row has its
                    // final content before it is measured, instead of on the next frame.
                    setVariable(10, item)
                    setVariable(13, spec)
                    executePendingBindings()
                }
            }

            is BaseViewHolder.OrderViewHolder -> {
                // The header takes the same keyword message as the empty header but shows the real
                // numOfItems and wires the sort-and-filter widget to the view model.
                val item = (searchItem as? ProductItemResultHeaderItem) ?: return
                val queryTitle = arrayOf(item.searchKeyword)
                holder.order.apply {
                    secondLabel.text = root.resources.getString(R.string.no_search_result_of_keyword, *queryTitle)
                    firstLabel.text = root.resources.getString(R.string.result_items, item.numOfItems)
                    filterWidget.setCallback(onSortAndFilterCallback)

                    // Every option of every selected filter becomes one removable chip. When
                    // selectedFilters is null, the list is empty. For example, two filters with
                    // one and two options give three option chips.
                    val allSelectedFiltersList =
                        item.selectedFilters?.flatMap { it.filterOptions  }
                            ?.map {
                                FilterChipItem.OptionChip(text = KeywordSuggestion(it.id, it.label, it.numOfItems), onClick = KeywordClickFunction(item.onRemoveSelectedFilter))
                            } ?: emptyList()

                    val selectedPrice = item.selectedPriceRange

                    // Price chips come after the option chips and are added only for the bounds
                    // that are set. Both min and max together add two chips, so the example above
                    // would reach five.
                    val allTagsForChips = allSelectedFiltersList.toMutableList<FilterChipItem>()
                    selectedPrice?.min?.let {minPrice->
                        allTagsForChips.add(FilterChipItem.MinPriceChip(price = minPrice, onClick = MinPriceClickFunction(item.onRemovePriceFilter, minPrice)))
                    }
                    selectedPrice?.max?.let {
                        maxPrice->
                        allTagsForChips.add(FilterChipItem.MaxPriceChip(price = maxPrice, onClick = MaxPriceClickFunction(item.onRemovePriceFilter, maxPrice)))
                    }

                    // The Material chip-input style is applied through a themed context, because a
                    // Chip created in code takes its style from the context it is given.
                    val ctxWrapper = ContextThemeWrapper(root.context, R.style.Widget_Material3_Chip_Input)
                    // Old chips are cleared first because holders are recycled. Without this,
                    // chips from earlier binds would pile up in the group.
                    chipGroup.removeAllViews()
                    allTagsForChips.forEach { tag->
                        val chip = Chip(ctxWrapper)
                        chip.text = tag.label(ctxWrapper)
                        chip.setChipBackgroundColorResource(R.color.search_result_chip_background)
                        chip.chipStrokeColor = ColorStateList.valueOf(root.context.getColor(R.color.search_result_chip_stroke))
                        chip.isCloseIconVisible = true
                        // Tapping a chip's close icon passes both the tag and the chip to the
                        // tag's own onClick, which holds the matching removal handler.
                        chip.setOnCloseIconClickListener { tag.onClick.invoke(tag, chip) }
                        chipGroup.addView(chip)
                    }
                    // The chip strip is hidden when no filter or price is selected.
                    scrollView.isVisible =
                        allTagsForChips.isNotEmpty()
                }
            }

            is BaseViewHolder.EmptyViewHolder -> {}
        }
    }

    companion object {
        /**
         * A single shared callback for all adapters, since it holds no state.
         */
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<FeedItem>() {
            override fun areItemsTheSame(
                oldItem: FeedItem,
                newItem: FeedItem
            ): Boolean {
                // Items of different classes are never the same row. This check also makes the
                // newItem casts in each branch below succeed.
                if (oldItem::class != newItem::class) return false
                // Items with a stable key are matched by id, keyword or title, so DiffUtil
                // animates changes in place. The no-results status, carousel and empty header are
                // matched only by full equality, so any change to them counts as a new row.
                return when (oldItem) {
                    is NoResultStatusItem -> newItem == oldItem

                    is ProductsCarouselItem -> newItem == oldItem

                    is CommerceFeedItem -> (newItem as CommerceFeedItem).commerceFeedItem.id == oldItem.commerceFeedItem.id

                    is RecentQuerySuggestionItem -> (newItem as RecentQuerySuggestionItem).suggestionKeyword == oldItem.suggestionKeyword

                    is QuerySuggestionItem -> (newItem as QuerySuggestionItem).suggestionKeyword == oldItem.suggestionKeyword

                    is AskStoreSuggestionItem -> (newItem as AskStoreSuggestionItem).storeItem.id == oldItem.storeItem.id
                    is SuggestionSectionTitleItem -> (newItem as SuggestionSectionTitleItem).title == oldItem.title

                    is NoResultStatusHeaderItem -> newItem == oldItem

                    is ProductItemResultHeaderItem -> (newItem as ProductItemResultHeaderItem).searchKeyword == oldItem.searchKeyword
                }
            }

            // Called only for pairs that areItemsTheSame accepted. It decides whether the row must
            // be bound again.
            override fun areContentsTheSame(
                oldItem: FeedItem,
                newItem: FeedItem
            ): Boolean {
                // Contents are compared with equals. For data classes this compares every
                // property, so any change, such as a new numOfItems on the header, triggers a
                // rebind.
                if (oldItem::class != newItem::class) return false
                return oldItem == newItem
            }
        }
    }
}
