package feed.navigation

import android.view.View
import app.binding.navigateInActivity
import app.ui.OneShotEvent
import com.galdatec.hatch.feed.presentation.HomeFeedFragment

/** The favorite store card's info button opens the store's details (ChooseMyStoreDetailsFragment), from the activity's navigation. */
class FavoriteStoreInfoClickListener(private val fragment: HomeFeedFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        navigateInActivity(view, OneShotEvent(fragment.viewModel.storeDetails() ?: return))
    }
}
