package com.galdatec.hatch.feed.presentation.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.google.android.material.card.MaterialCardView
import com.galdatec.hatch.openLinkSignedIn
import com.galdatec.hatch.openSignedIn
import com.galdatec.hatch.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The promo detail screen in the started app, signed in: promo 11 of the servers' replacement,
 * its home feed card tapped, shows its title, description and button, which opens its link (the main screen); an id that no promo has ends, after the reload of the
 * home feed's sources and a second try, on the failed load's banner.
 */
@RunWith(StartHost::class)
class PromoDetailTest {

    @Test
    fun aPromoShowsItsContentAndAnUnknownOneItsBanner() {
        // The home feed's promo card, tapped.
        var host = openLinkSignedIn("galdatec://main/home")
        val card = { views(host.requireActivity().window.decorView).filterIsInstance<MaterialCardView>().firstOrNull { views(it).any { it is TextView && it.text == "Winter drop" } } }
        settleUntil { card() != null }
        card()!!.performClick()
        settleUntil { host.childFragmentManager.primaryNavigationFragment is PromoDetailFragment }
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

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
