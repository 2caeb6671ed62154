package app.feed2

import address.regions.UserProfile
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.feed.helpers.SelectContentTracker
import app.feed.spec.RewardFeedItemSpec
import app.feed.spec.TitleFeedItemSpec
import app.feed3.FeedItem
import app.feed3.TitleFeedItem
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
 * A feed's section title and commerce card, as FeedAdapter creates and binds them through the
 * app's binding mappers (the cards mapper gives each layout its binding): the title and the
 * product's name and price show, and a tap on the card reaches the click handler with its position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedCardsTest {

    @Test
    fun titleAndCommerceCardShowTheirItemsAndReportTaps() {
        val taps = mutableListOf<Pair<FeedItem, Int>>()
        val day = Date(0)
        val adapter = FeedAdapter().apply {
            titleFeedItemSpec = TitleFeedItemSpec()
            rewardFeedItemSpec = RewardFeedItemSpec(0)
            userProfile = UserProfile(
                id = "1", sesssionId = "s", sessionExpiration = 0, sessionLength = 0, firstName = "Ana", lastName = "Ruiz",
                email = "ana@example.org", phoneNumber = "5550100", birthday = day, stashId = "s1", memberSince = day,
                stashCreatedDate = day, availablePoints = 0
            )
            actionHandler = object : SelectContentTracker() {
                override fun onItemSelected(view: View, feedItem: FeedItem, position: Int) {
                    taps += feedItem to position
                }
            }
        }
        val product = CommerceFeedItem(
            id = "us501001", title = "Canvas Skate Shoe", currentPrice = 49.5f, imageLink = null, helpText = null,
            oldPrice = null, categoryPaths = emptyList(), productSku = "us501001"
        )
        adapter.submitList(listOf(TitleFeedItem("New arrivals"), product))
        val parent = FrameLayout(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_Material3_Light_NoActionBar)
        )

        val rows = (0..1).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }
        }

        assertTrue(texts(rows[0].itemView).contains("New arrivals"))
        val card = texts(rows[1].itemView)
        assertTrue(card.contains("Canvas Skate Shoe"))
        assertTrue(card.contains("\$49.5"))
        (rows[1].itemView as android.view.ViewGroup).getChildAt(0).performClick()
        assertEquals(listOf<Pair<FeedItem, Int>>(product to 1), taps)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
