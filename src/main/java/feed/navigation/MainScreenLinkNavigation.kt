package feed.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdatec.hatch.R
import com.galdatec.hatch.uicommon.navigation.MainScreenLink

/**
 * Opens the screen of [link]: the chat inbox, the store list or the store map for their links (the
 * destinations of their deep links; a store screen gets the link as its screenLink), else the main
 * screen on the link's page (its screenPath argument, which MainScreenLinkResolver turns back into
 * the link).
 */
data class MainScreenLinkNavigation(val link: MainScreenLink) : NavDirections {
    override val actionId: Int
        get() = when (link) {
            is MainScreenLink.Chat -> R.id.chatInboxFragment
            MainScreenLink.Browse.ListView2 -> R.id.chooseMyStoreFragment
            MainScreenLink.Browse.MapView -> R.id.storeMapFragment
            else -> R.id.mainFragment
        }

    override val arguments: Bundle
        get() = Bundle().apply {
            if (link is MainScreenLink.Browse) putSerializable("screenLink", link)
            else if (link !is MainScreenLink.Chat) putString("screenPath", link.toString())
        }
}
