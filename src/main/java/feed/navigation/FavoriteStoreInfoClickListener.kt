package feed.navigation

import android.view.View
import app.binding.navigateInActivity
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import com.galdatec.hatch.feed.presentation.HomeFeedFragment
import com.galdatec.hatch.uicommon.navigation.MainScreenLink

/** The favorite store card's info button opens the stores list (galdatec://main/list), where the store's details are, from the activity's navigation. */
class FavoriteStoreInfoClickListener(private val fragment: HomeFeedFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        navigateInActivity(view, OneShotEvent(NavigationTarget.CartNavigation(MainScreenLinkNavigation(MainScreenLink.Browse.ListView2))))
    }
}
