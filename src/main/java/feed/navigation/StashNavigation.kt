package feed.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdatec.hatch.R

/**
 * The stash page's header button (StashFragmentClickListener): opens the rewards history, the
 * redemptions and credited activities behind the points that the header shows.
 */
class StashNavigation : NavDirections {
    override val actionId: Int get() = R.id.stash_to_rewards_history

    override val arguments: Bundle get() = Bundle()
}
