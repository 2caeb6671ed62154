/*
 * Holds the favorites screen's pager state. The starting page comes from the optional link, and
 * the page callback keeps pageIndex in step with the pager while logging one analytics event for
 * each selected page.
 */
package app.feed.refresh

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.observable.IntLiveData
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import com.galdatec.hatch.uicommon.navigation.MainScreenLink
import app.ui.state.AppNavigator

class FavoritesViewModel(favorites: MainScreenLink.Home.Favorites?, @JvmField val navigator: AppNavigator) : ViewModel() {

    @JvmField val pageEvents = MutableLiveData<OneShotEvent<NavigationTarget>>()

    // Without a link the products page is shown first.
    @JvmField val pageIndex = IntLiveData(
        when (favorites) {
            // Products maps to page 0 and Rewards to page 1, the same positions that pageCallback
            // handles.
            MainScreenLink.Home.Favorites.Products -> 0
            MainScreenLink.Home.Favorites.Rewards -> 1
            null -> 0
        }
    )

    /**
     * Only positions 0 and 1 are mapped to events. Any other position throws, but pageIndex has
     * already been updated by then.
     */
    @JvmField val pageCallback = object : OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            pageIndex.setValue(position)
            Analytics.trackEvent(when (position) {
                0 -> AnalyticsEvent.FavoritesProducts
                1 -> AnalyticsEvent.FavoritesRewards
                else -> throw IllegalArgumentException("favorites viewpager position ($position) is incorrect")
            })
        }
    }
}
