package app.storelocator

import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import com.galdatec.hatch.uicommon.navigation.MainScreenLink

/**
 * The choose-my-store screen with its two pages, the store list and the store map, and its
 * search bar. The link it is opened with picks the first page: the map for
 * MainScreenLink.Browse.MapView, the list otherwise.
 */
class ScreenViewModel(link: MainScreenLink.Browse) : ViewModel() {

    /** Whether the search bar is open. */
    enum class SearchState { SEARCH_OPEN, SEARCH_CLOSED }

    /** What the search bar asks of the pages. */
    enum class SearchEvent { SEARCH_CLEAR }

    /** The page shown: 0 the list, 1 the map. */
    val page = ObservableInt(if (link is MainScreenLink.Browse.MapView) MAP_PAGE else LIST_PAGE)

    /** Keeps [page] on the page the user has moved the pager to. */
    val listener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            page.set(position)
        }
    }

    val navigation = MutableLiveData<OneShotEvent<NavigationTarget>>()

    val searchState = MutableLiveData(SearchState.SEARCH_CLOSED)

    val searchEvents = MutableLiveData<SearchEvent>()

    companion object {
        const val LIST_PAGE = 0
        const val MAP_PAGE = 1
    }
}
