package com.galdatec.hatch.myzumiezstore.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.os.Bundle
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.openSignedIn
import com.galdatec.hatch.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The store list's search bar in the started app: "Search" opens it (ScreenViewModel's searchState),
 * a city shows only its store from the store sync, and closing it clears the query and brings every
 * store back; a tap on a store of the list chooses it.
 */
@RunWith(StartHost::class)
class ChooseMyStoreSearchTest {

    private fun texts(view: View): List<String> =
        if (!view.isShown) emptyList()
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun aCityShowsOnlyItsStoreAndClosingBringsAllBack() {
        val host = openSignedIn(R.id.chooseMyStoreFragment, Bundle())
        val root = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        fun <T : View> v(id: Int) = root.findViewById<T>(id)!!
        val list = v<ViewGroup>(R.id.store_list)
        settleUntil { texts(list).any { it.startsWith("Pine Street") } }

        v<View>(R.id.search_open_button).performClick()
        settleUntil { v<View>(R.id.search_layout).isShown }
        assertTrue(v<View>(R.id.search_layout).isShown)
        v<EditText>(R.id.search_edit_text).setText("Seattle")
        settleUntil { texts(list).none { it.startsWith("Pine Street") } }
        assertEquals(listOf("Harbor Mall"), texts(list).filter { it.startsWith("Harbor Mall") }.map { it.removeSuffix(" ★") })

        v<View>(R.id.search_close_button).performClick()
        settleUntil { texts(list).any { it.startsWith("Pine Street") } }
        assertFalse(v<View>(R.id.search_layout).isShown)
        assertEquals("", v<EditText>(R.id.search_edit_text).text.toString())

        // A tap on a store of the list's sections (FeedBinding's list) chooses it.
        fun find(view: View): View? = if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else view.takeIf { it.isShown && (it as? TextView)?.text?.toString() == "Harbor Mall" }
        find(list)!!.performClick()
        settleUntil { host.navController.currentDestination?.id == R.id.favoriteStoreUpdatedFragment }
        assertEquals(R.id.favoriteStoreUpdatedFragment, host.navController.currentDestination?.id)
    }
}
