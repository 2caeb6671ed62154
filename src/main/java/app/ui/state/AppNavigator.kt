package app.ui.state

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import java.util.Observable

/**
 * Moves between the pages of the home screen. [host] tells its observers (the home pager) the
 * index of the page to show: 0 profile, 1 feed, 2 search and scan.
 */
class AppNavigator {

    val host = PageHost()

    /** The same object as [host], for observers that only watch page changes. */
    val observable: Observable
        get() = host

    /** Leaves the screen [source] for the feed page. */
    fun navigateBack(source: ButtonState.Kind) {
        host.showScreen(FEED_PAGE)
    }

    /** Tells every observer the index of the page to show. */
    class PageHost : Observable() {
        fun showScreen(index: Int) {
            setChanged()
            notifyObservers(index)
        }
    }

    /** A header's scan click: shows the scan page and logs which screen it came from. */
    class ScanClickListener(private val navigator: AppNavigator) {
        fun onClick(source: ButtonState.Kind) {
            navigator.host.showScreen(SCAN_PAGE)
            val params = mapOf("screenName" to screenOf(source).screenName)
            Analytics.trackEvent(AnalyticsEvent.Custom("navigation_header_scan", params))
        }
    }

    /** A header's screen as analytics names it. */
    enum class Screen(val screenName: String) {
        STASH("stash"),
        MORE("more"),
        COMMERCE("commerce"),
        FAVORITES("favorites")
    }

    companion object {
        const val FEED_PAGE = 1
        const val SCAN_PAGE = 2

        @JvmStatic
        fun screenOf(source: ButtonState.Kind): Screen = when (source) {
            ButtonState.Kind.STASH -> Screen.STASH
            ButtonState.Kind.MORE -> Screen.MORE
            ButtonState.Kind.COMMERCE -> Screen.COMMERCE
            ButtonState.Kind.FAVORITES -> Screen.FAVORITES
        }
    }
}
