package feed.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdatec.hatch.R

/**
 * From the nearby stores to the list of all stores: where no nearby store can be found, or the
 * user asks for all of them.
 */
class EmptyStoreState : NavDirections {
    override val arguments: Bundle = Bundle()

    override val actionId: Int = R.id.emptyStoreState
}
