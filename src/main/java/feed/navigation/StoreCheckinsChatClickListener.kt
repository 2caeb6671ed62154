package feed.navigation

import android.view.View
import app.binding.navigateInActivity
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import com.galdatec.hatch.feed.presentation.HomeFeedFragment
import com.galdatec.hatch.uicommon.navigation.MainScreenLink

/** The store check-ins card's chat button opens the store chat (galdatec://main/twilioChat), from the activity's navigation. */
class StoreCheckinsChatClickListener(private val fragment: HomeFeedFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        navigateInActivity(view, OneShotEvent(NavigationTarget.CartNavigation(MainScreenLinkNavigation(MainScreenLink.Chat.TwilioChat))))
    }
}
