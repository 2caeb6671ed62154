package com.galdatec.hatch.feed.presentation.view

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.feed.listeners.SearchFragment
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.google.android.material.card.MaterialCardView
import com.galdatec.hatch.openLinkSignedIn
import com.galdatec.hatch.openSignedIn
import com.galdatec.hatch.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The promo detail screen in the started app, signed in (UploadBinding): promo 11 of the servers'
 * replacement, its home feed card tapped, shows its image, title, description and share button;
 * close returns to the home; its button opens its link (the main screen's search page); an id
 * that no promo has ends, after the reload of the home feed's sources and a second try, on the
 * failed load's banner.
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
        assertEquals("Winter drop", fragment.binding.messageText.text.toString())
        assertEquals("New hoodies and tees are in.", fragment.binding.descriptionText.text.toString())
        settleUntil { fragment.binding.image.drawable != null }
        assertTrue(fragment.binding.image.drawable != null)
        assertEquals(View.VISIBLE, fragment.binding.shareButton.visibility)
        // Close returns to the home; the promo's link opens it again, and its button opens search.
        fragment.binding.closeButtonLayout!!.button.performClick()
        settleUntil { host.navController.currentDestination?.id == R.id.mainFragment }
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        host.navController.navigate(Uri.parse("galdatec://promo/11"))
        settleUntil { (host.childFragmentManager.primaryNavigationFragment as? PromoDetailFragment)?.binding?.container?.childCount == 1 }
        fragment = host.childFragmentManager.primaryNavigationFragment as PromoDetailFragment
        val button = fragment.binding.container.getChildAt(0) as Button
        assertEquals("Shop now", button.text.toString())
        button.performClick()
        settleUntil { fragments(host.childFragmentManager).any { it is SearchFragment && it.isResumed } }
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        assertTrue(fragments(host.childFragmentManager).any { it is SearchFragment && it.isResumed })

        host = openSignedIn(R.id.promoDetailFragment, bundleOf("itemId" to "99"))
        fragment = host.childFragmentManager.primaryNavigationFragment as PromoDetailFragment
        val action = { fragment.requireView().findViewById<TextView>(R.id.call_banner_button)?.text?.toString() }
        settleUntil { action() != null }
        assertEquals("Retry", action())
        assertEquals(null, fragment.viewModel.detailItem.value)
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
