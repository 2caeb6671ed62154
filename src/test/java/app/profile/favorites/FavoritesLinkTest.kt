package app.profile.favorites

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.catalog.ToggleFavoriteParams
import app.feed.ToggleFavoriteUseCase
import com.galdatec.hatch.StartHost
import com.google.android.material.tabs.TabLayout
import com.galdatec.hatch.openLinkSignedIn
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext
import product.SelectVariantUseCase

/**
 * The favourites screen through its link: two products liked (the product screen's heart) show on
 * the products page under their count ("2 items") with their sizes and prices, and their hearts
 * remove them ("1 item") down to the empty state; a reward liked (the reward screen's heart) shows
 * on the rewards page, with its points, under the count, and its heart removes it.
 */
@RunWith(StartHost::class)
@Config(qualifiers = "w411dp-h891dp")
class FavoritesLinkTest {

    @Test
    fun theLinkShowsTheLikedRewards() {
        val host = openLinkSignedIn("galdatec://main/home")
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<ToggleFavoriteUseCase>().fetch(ToggleFavoriteParams("203", true))
            koin.get<SelectVariantUseCase>().fetch(SelectVariantUseCase.Params("us504080", 200, 80))
            koin.get<SelectVariantUseCase>().fetch(SelectVariantUseCase.Params("us501001", 200, 2))
        }
        host.navController.navigate(Uri.parse("galdatec://main/home-favorites-products"))
        val root = host.requireActivity().window.decorView
        settleUntil { texts(root).contains("All rewards") }
        settleUntil { texts(root).contains("Maple Deck 8.0") }
        // Each with its liked size and its price.
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("2 items", "Logo Tee", "M", "\$19.0 \$24.0", "Maple Deck 8.0", "8.0", "\$60.0")))

        // Each row's heart removes its product, and the count follows; none left shows the empty state.
        for ((name, count) in listOf("Logo Tee" to "1 item", "Maple Deck 8.0" to "0 items")) {
            val row = views(root).first { it is TextView && it.text == name }.parent as ViewGroup
            views(row).first { it is ImageButton }.performClick()
            settleUntil { name !in texts(root) }
            assertTrue(texts(root).toString(), count in texts(root))
        }
        assertTrue(texts(root).toString(), texts(root).contains("No favourite products yet"))

        // The "All rewards" tab, tapped.
        views(root).filterIsInstance<TabLayout>().single().getTabAt(1)!!.view.performClick()
        settle()
        settleUntil { texts(root).contains("Skate Lesson") }
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("1 item", "Skate Lesson", "1,500")))
        // Its heart removes the reward.
        views(views(root).first { it is TextView && it.text == "Skate Lesson" }.parent as ViewGroup).first { it is ImageButton }.performClick()
        settleUntil { "Skate Lesson" !in texts(root) }
        assertTrue(texts(root).toString(), "Skate Lesson" !in texts(root))
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> =
        views(view).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }
}
