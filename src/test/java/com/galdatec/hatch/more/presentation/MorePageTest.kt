/*
 * Sets Remote Config defaults for the customer care hours, opens the more page through its deep
 * link while signed in, and reads the shown texts off the window's decor view. It then taps
 * entries by their text and checks the dial intent, the FAQ page's WebView content and the terms
 * page's url argument. The tree is walked again after each settle because navigation replaces the
 * views under the same root.
 */
package com.galdatec.hatch.more.presentation

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.backend.FetchConfigTag
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.openLinkSignedIn
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * The more page through its link: its panel and customer care with the hours that Remote Config gives show; "Call customer care" opens the
 * dialer, FAQ the FAQ page, Terms of Use its web page.
 */
@RunWith(StartHost::class)
class MorePageTest {

    @Test
    fun theLinkOpensTheMorePage() {
        GlobalContext.get().get<FetchConfigTag>().remoteConfig.setDefaultsAsync(mapOf<String, Any>(
            "customer_care_hours_week" to "Mon-Fri 8am-8pm", "customer_care_hours_weekend" to "Sat-Sun 9am-5pm"))
        val host = openLinkSignedIn("galdatec://main/home-more")
        val root = host.requireActivity().window.decorView
        // The texts are read again on every poll, since the page fills in only after the link is
        // handled.
        settleUntil { texts(root).contains("Customer care") }
        // The first argument is the failure message, so a failed check prints every shown text.
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Customer care", "FAQ", "2.10.6+1", "Mon-Fri 8am-8pm\nSat-Sun 9am-5pm")))

        views(root).first { it is TextView && it.text == "Call customer care" }.performClick()
        settle()
        // The dial intent is only recorded by Robolectric, so it can be checked without any dialer
        // running.
        val dial = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+1-555-0100", dial.dataString)

        // FAQ opens the FAQ page with the FAQ's HTML; Terms of Use, the terms page in the web page.
        val controller = host.navController
        views(root).first { it is TextView && it.text == "FAQ" }.performClick()
        settleUntil { controller.currentDestination?.id == R.id.faqFragment }
        val web = views(root).filterIsInstance<WebView>().single()
        // The WebView gets its HTML after the page loads it, so the test waits until data was
        // handed to it.
        settleUntil { shadowOf(web).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Frequently asked questions"))
        // Going back to the more page lets Terms of Use be found by its text in the same root.
        controller.popBackStack()
        settle()
        views(root).first { it is TextView && it.text == "Terms of Use" }.performClick()
        settle()
        assertEquals(R.id.urlFragment, controller.currentDestination?.id)
        assertTrue(controller.currentBackStackEntry!!.arguments!!.getString("url")!!.contains("stash-terms-conditions"))
    }

    /**
     * Lists a view and then, depth first, every descendant in child order, hidden ones included; a
     * plain view yields only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * isShown is false if the view or any ancestor is not visible, so texts of hidden screens are
     * left out.
     */
    private fun texts(view: View): List<String> =
        views(view).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }
}
