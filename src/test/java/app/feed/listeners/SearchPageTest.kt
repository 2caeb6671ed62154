package app.feed.listeners

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.openLinkSignedIn
import com.galdatec.hatch.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/**
 * The search page as the started app opens it (galdatec://main/search): a keyword that matches
 * nothing shows the empty state; the sort sheet orders a keyword's products by price and the
 * filter sheet narrows them; a typed keyword shows its suggestions (its product card with its
 * image, over HTTPS), a picked one its products
 * under the results header, and a product opens its details.
 */
@RunWith(StartHost::class)
class SearchPageTest {

    @Test
    fun aSearchShowsItsProductsOrTheEmptyState() {
        val host = openLinkSignedIn("galdatec://main/search")
        val page = find(host.childFragmentManager)!!
        val field = page.binding.searchEditText
        val list = page.binding.recyclerView

        field.setText("snorkel")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settleUntil { views(list).any { it.text.startsWith("No products match") } }
        assertEquals(listOf("Results for “snorkel”", "Items found: 0"), views(list).map { it.text.toString() }.take(2))

        // The sort sheet of "skate"'s results orders them by price, low to high, then high to low.
        field.setText("skate")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settleUntil { views(list).any { it.text == "Maple Deck 8.0" } }
        for ((choice, first) in listOf("Price: low to high" to "Maple Deck 8.0", "Price: high to low" to "Skate Shoe")) {
            tap(list, "Sort")
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView
            tap(sheet, choice)
            tap(sheet, "Apply")
            settleUntil { views(list).map { it.text.toString() }.firstOrNull { it in products } == first }
            assertEquals(first, views(list).map { it.text.toString() }.first { it in products })
            assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
        }

        // The filter sheet narrows them to a colour, which shows as a chip.
        tap(list, "Filter")
        val filters = ShadowDialog.getLatestDialog().window!!.decorView
        settleUntil { views(filters).any { it.text == "Color" } }
        tap(filters, "Color")
        settleUntil { views(filters).any { it.text == "White" } }
        (views(filters).first { it.text == "White" }.parent as ViewGroup).let { row ->
            (0 until row.childCount).map { row.getChildAt(it) }.first { it is CompoundButton }.performClick()
        }
        settleUntil { views(filters).any { it.text == "Show 1 results" } }
        tap(filters, "Show 1 results")
        settleUntil { views(list).any { it.text == "Items found: 1" } }
        assertEquals(listOf("Results for “skate”", "Items found: 1", "Filter", "Sort", "White", "Skate Shoe"), views(list).map { it.text.toString() }.take(6))

        // A typed keyword's suggestions: its product card shows the product's image.
        field.setText("skat")
        settleUntil { views(list).any { it.text == "skate shoe" } }
        val image = { (list.findViewById<ViewGroup>(R.id.title_container)?.getChildAt(0) as ImageView?)?.drawable }
        settleUntil { image() != null }
        assertNotNull(image())
        tap(list, "skate shoe")
        settleUntil { views(list).any { it.text == "Items found: 1" } }
        assertEquals(listOf("Results for “skate shoe”", "Items found: 1", "Filter", "Sort", "White", "Skate Shoe", "$62.0 $70.0"), views(list).map { it.text.toString() })

        tap(list, "Skate Shoe")
        settleUntil { host.navController.currentDestination?.id == R.id.commerceDetailFragment }
        assertEquals("503003", host.navController.currentBackStackEntry!!.arguments!!.getString("productSku"))
    }

    private val products = setOf("Maple Deck 8.0", "Skate Shoe")

    /** Taps the view that shows [text], or the row that holds it. */
    private fun tap(root: View, text: String) {
        var view: View = views(root).first { it.text.toString() == text }
        while (!view.hasOnClickListeners() && view !is android.widget.CompoundButton) view = view.parent as View
        view.performClick()
    }

    private fun find(manager: FragmentManager): SearchFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? SearchFragment ?: find(it.childFragmentManager) }

    private fun views(view: View): List<TextView> = when (view) {
        is TextView -> if (view.text.isNotEmpty()) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> emptyList()
    }
}
