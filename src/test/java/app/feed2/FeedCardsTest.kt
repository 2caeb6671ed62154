package app.feed2

import address.regions.UserProfile
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FeedContentBinding
import app.feed.helpers.SelectContentTracker
import app.feed3.FeedItem
import app.observable.BindingUtil
import app.view2.ProductListBindings
import com.galdatec.hatch.R
import feed.items.CommerceFeedItem
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A feed's list as the feeds' bindings hand it to ProductListBindings.bindList: the header title
 * goes above the items, FeedAdapter creates each row through the app's binding mappers (the cards
 * mapper gives each card layout its binding), the product's name and price show, and a tap on the
 * card reaches the click handler with its position under the title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedCardsTest {

    @Test
    fun boundListShowsItsTitleAndCardsAndReportsTaps() {
        val taps = mutableListOf<Pair<FeedItem, Int>>()
        val day = Date(0)
        val profile = UserProfile(
            id = "1", sesssionId = "s", sessionExpiration = 0, sessionLength = 0, firstName = "Ana", lastName = "Ruiz",
            email = "ana@example.org", phoneNumber = "5550100", birthday = day, stashId = "s1", memberSince = day,
            stashCreatedDate = day, availablePoints = 0
        )
        val handler = object : SelectContentTracker() {
            override fun onItemSelected(view: View, feedItem: FeedItem, position: Int) {
                taps += feedItem to position
            }
        }
        val list = feedList()

        ProductListBindings.bindList(list, listOf(product), handler, profile, null, null, null, null, "New arrivals", "feed_home", null, false, null)
        val rows = laidOutRows(list)

        assertEquals(2, rows.size)
        assertTrue(texts(rows[0]).contains("New arrivals"))
        val card = texts(rows[1])
        assertTrue(card.contains("Canvas Skate Shoe"))
        assertTrue(card.contains("\$49.5"))
        (rows[1] as android.view.ViewGroup).getChildAt(0).performClick()
        assertEquals(listOf<Pair<FeedItem, Int>>(product to 1), taps)
    }

    /**
     * Every attribute of the binder is optional: the earn feed's layout bound before its model has
     * an empty list, and a list bound with its profile and handler left out still shows its cards.
     */
    @Test
    fun listBoundWithoutProfileOrHandlerStillShowsItsCards() {
        val page = BindingUtil.inflate<FeedContentBinding>(
            LayoutInflater.from(themed()), R.layout.fragment_earn_feed, null, false, null
        )
        val content = page.root.findViewById<RecyclerView>(R.id.content)!!
        content.layoutManager = LinearLayoutManager(content.context)
        page.executePendingBindings()
        assertEquals(0, content.adapter?.itemCount)

        val list = feedList()
        ProductListBindings.bindList(list, listOf(product), null, null, null, null, null, null, "New arrivals", "feed_home", null, false, null)
        val rows = laidOutRows(list)

        assertEquals(2, rows.size)
        assertTrue(texts(rows[1]).contains("Canvas Skate Shoe"))
    }

    private val product = CommerceFeedItem(
        id = "us501001", title = "Canvas Skate Shoe", currentPrice = 49.5f, imageLink = null, helpText = null,
        oldPrice = null, categoryPaths = emptyList(), productSku = "us501001"
    )

    private fun themed() =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_Material3_Light_NoActionBar)

    private fun feedList() = RecyclerView(themed()).apply { layoutManager = LinearLayoutManager(context) }

    private fun laidOutRows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
