package app.storelocator

import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import com.galdatec.hatch.uicommon.navigation.MainScreenLink

/**
 * The choose-my-store screen with its two pages under FindStoresTabConfigurator's tabs, the nearby
 * stores and the list of all stores, and its search bar, which opens on the list. The link it is
 * opened with picks the first page: the nearby stores for MainScreenLink.Browse.MapView, the list
 * otherwise.
 */
class ScreenViewModel(link: MainScreenLink.Browse) : ViewModel() {

    /** Whether the search bar is open; SHOW_ALL_STORES asks the list page for every store again. */
    enum class SearchState { SEARCH_OPEN, SEARCH_CLOSED, SHOW_ALL_STORES }

    /** What the search bar asks of the pages. */
    enum class SearchEvent { SEARCH_CLEAR }

    /** The page shown: 0 the nearby stores, 1 the list. */
    val page = ObservableInt(if (link is MainScreenLink.Browse.MapView) NEARBY_PAGE else LIST_PAGE)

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
        const val NEARBY_PAGE = 0
        const val LIST_PAGE = 1
    }
}
