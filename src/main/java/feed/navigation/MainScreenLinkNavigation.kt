package feed.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdatec.hatch.R
import com.galdatec.hatch.uicommon.navigation.MainScreenLink

/**
 * Opens the main screen on the page of [link] (its screenPath argument, which
 * MainScreenLinkResolver turns back into the link).
 */
data class MainScreenLinkNavigation(val link: MainScreenLink) : NavDirections {
    override val actionId: Int get() = R.id.mainFragment

    override val arguments: Bundle
        get() = Bundle().apply { putString("screenPath", link.toString()) }
}
