/*
 * Models each kind of row in a search-results feed as a subclass of one sealed type, and each
 * subclass passes its own fixed type number to the base class. Products use 1, while suggestions,
 * headers, a carousel, a no-results status and an ask-store row use 2 to 9. Because the type is
 * sealed, a when over FeedItem can cover every kind without an else branch. Most rows are data
 * classes compared by their constructor values, with toString cut to a short label.
 */
package app.feed2

import app.commerce.FilterStateLambda.FilterSectionLambda.RemovePriceRangeFilterRef
import app.commerce.FilterStateLambda.FilterSectionLambda.RemoveSelectedFilterRef
import app.feed3.MyFavoriteStoreFeedItem
import app.store3.SearchFilterGroup
import app.store3.SelectedPriceRange
import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget
import feed.items.CommerceFeedItem

// type is the adapter view type of the item
sealed class FeedItem(val type: Int) {

    data class SuggestionItem(val suggestionKeyword: String) :
        FeedItem(2) {
        override fun toString(): String = "Suggestion(suggestionKeyword=$suggestionKeyword)"
    }

    data class NoResultsHeaderItem(val searchKeyword: String) :
        FeedItem(3) {
        // A no-results header always reports zero items
        private val numOfItems: Int = 0

        /**
         * The generated equals compares only searchKeyword, because numOfItems is declared in the
         * body; adding the constant numOfItems keeps this hashCode consistent with that equals.
         */
        override fun hashCode(): Int = searchKeyword.hashCode() * 31 + numOfItems.hashCode()

        override fun toString(): String = "NoResultsHeader(searchKeyword=$searchKeyword, numOfItems=$numOfItems)"
    }

    data class SuggestionSectionTitleItem(val title: String) :
        FeedItem(4) {
        override fun toString(): String = "SuggestionSectionTitle(title=$title)"
    }

    /**
     * Equality also compares the sort-and-filter callback and both remove references, so two
     * headers with the same keyword and count differ if their callback objects do not compare
     * equal.
     */
    data class ProductResultsHeaderItem(val searchKeyword: String,
                                   val numOfItems: Int,
                                   val onSortAndFilterCallback: FilterAndSortWidget.SortAndFilterCallback,
                                   val selectedFilters: Set<SearchFilterGroup>?,
                                   val selectedPriceRange: SelectedPriceRange?,
                                   val onRemoveSelectedFilter: RemoveSelectedFilterRef,
                                   val onRemovePriceFilter: RemovePriceRangeFilterRef
    ) : FeedItem(9) {
        override fun toString(): String = "ProductResultsHeader(searchKeyword=$searchKeyword, numOfItems=$numOfItems" +
                ", onSortAndFilterCallback=$onSortAndFilterCallback, selectedFilters=$selectedFilters" +
                ", selectedPriceRange=$selectedPriceRange, onRemoveSelectedFilter=$onRemoveSelectedFilter" +
                ", onRemovePriceFilter=$onRemovePriceFilter)"
    }

    data class ProductsCarouselItem(val products: List<CommerceFeedItem>) : FeedItem(5) {
        override fun toString(): String = "ProductsCarousel(products=$products)"
    }

    /**
     * Not a data class: every instance equals every other one, and the fixed hashCode agrees with
     * that, so the shared instance can stand for all of them.
     */
    class NoResultsStatusItem : FeedItem(6) {
        override fun equals(other: Any?): Boolean = this === other || other is NoResultsStatusItem

        override fun hashCode(): Int = 28732333

        override fun toString(): String = "NoResultsStatus"

        companion object {
            /**
             * JvmField exposes instance to Java callers as a static field.
             */
            @JvmField
            val instance = NoResultsStatusItem()
        }
    }

    data class NoResultSuggestionItem(val suggestionKeyword: String) :
        FeedItem(7) {
        override fun toString(): String = "NoResultSuggestion(suggestionKeyword=$suggestionKeyword)"
    }

    data class AskStoreItem(val storeItem: MyFavoriteStoreFeedItem) :
        FeedItem(8) {
        override fun toString(): String = "AskStore(storeItem=$storeItem)"
    }

    /**
     * With no toString override, the generated ProductItem(commerceFeedItem=...) form is used.
     */
    data class ProductItem(val commerceFeedItem: CommerceFeedItem) :
        FeedItem(1)
}
