package feed.navigation

import android.view.View
import app.binding.navigateInActivity
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import com.galdatec.hatch.feed.presentation.HomeFeedFragment
import com.galdatec.hatch.uicommon.navigation.MainScreenLink

/** The store check-ins card opens the earn feed, which lists the check-in activities (galdatec://main/home-stash_feed-earn), from the activity's navigation. */
class StoreCheckinsClickListener(private val fragment: HomeFeedFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        navigateInActivity(view, OneShotEvent(NavigationTarget.CartNavigation(MainScreenLinkNavigation(MainScreenLink.Home.StashFeed.Earn))))
    }
}
