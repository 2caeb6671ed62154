package com.galdatec.hatch.feed.presentation.view

import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.openSignedIn
import com.galdatec.hatch.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The promo detail screen in the started app, signed in: promo 11 of the servers' replacement
 * shows its title, description and button, which opens its link (the main screen); an id that no promo has ends, after the reload of the
 * home feed's sources and a second try, on the failed load's banner.
 */
@RunWith(StartHost::class)
class PromoDetailTest {

    @Test
    fun aPromoShowsItsContentAndAnUnknownOneItsBanner() {
        var host = openSignedIn(R.id.promoDetailFragment, bundleOf("itemId" to "11"))
        var fragment = host.childFragmentManager.primaryNavigationFragment as PromoDetailFragment
        settleUntil { fragment.viewModel.detailItem.value != null }
        assertEquals("Winter drop", fragment.binding.title.text.toString())
        assertEquals("New hoodies and tees are in.", fragment.binding.description.text.toString())
        val button = fragment.binding.buttons.getChildAt(0) as Button
        assertEquals("Shop now", button.text.toString())
        button.performClick()
        settleUntil { host.navController.currentDestination?.id == R.id.mainFragment }
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)

        host = openSignedIn(R.id.promoDetailFragment, bundleOf("itemId" to "99"))
        fragment = host.childFragmentManager.primaryNavigationFragment as PromoDetailFragment
        val action = { fragment.requireView().findViewById<TextView>(R.id.call_banner_button)?.text?.toString() }
        settleUntil { action() != null }
        assertEquals("Retry", action())
        assertEquals(null, fragment.viewModel.detailItem.value)
    }
}
