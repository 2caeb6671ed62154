package app.profile.favorites

import android.net.Uri
import android.view.View
import android.view.ViewGroup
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
import org.koin.core.context.GlobalContext
import product.SelectVariantUseCase

/**
 * The favourites screen through its link: two products liked (the product screen's heart) show on
 * the products page; a reward liked (the reward screen's heart) shows on the rewards page, with its
 * points, under the count.
 */
@RunWith(StartHost::class)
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
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Logo Tee", "Maple Deck 8.0")))

        // The "All rewards" tab, tapped.
        views(root).filterIsInstance<TabLayout>().single().getTabAt(1)!!.view.performClick()
        settle()
        settleUntil { texts(root).contains("Skate Lesson") }
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("1 item", "Skate Lesson", "1,500")))
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> =
        views(view).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }
}
