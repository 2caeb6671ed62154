package app.commerce

import androidx.lifecycle.ViewModel
import app.filter.SortItem
import app.store3.SearchInput
import app.store3.SortOption
import app.ui.TextValue
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The product search screen's view model: it holds what the user searches for, which the sort and
 * filter choices update.
 */
class ProductFeedViewModel : ViewModel() {

    /**
     * The search as it stands: keyword, filters, sorting and price range. A changed sort choice is
     * written here (SortChangeHandler).
     */
    val searchInput = MutableStateFlow(SearchInput())

    /**
     * One entry of the sort dialog: the text it shows and the sorting the search then uses.
     */
    data class ProductSortOption(
        @JvmField val value: TextValue,
        val sortOption: SortOption
    ) : SortItem {
        override fun getOption(): TextValue = value
    }
}
