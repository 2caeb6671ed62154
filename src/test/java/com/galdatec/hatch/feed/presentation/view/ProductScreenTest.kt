package com.galdatec.hatch.feed.presentation.view

import address.regions.Either
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
import androidx.core.view.isVisible
import app.store3.ConversationSummary
import app.coroutines.FavoriteRepository
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.chat.ui.view.page.ChatPageFragment
import com.galdatec.hatch.openLinkSignedIn
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import com.galdatec.hatch.uicommon.views.SizeButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog

/**
 * The product screen as a product link opens it in the started program, against the servers'
 * stand-in: its sizes with their stock, the heart that asks for a size and adds the product with it
 * to the wishlist, the contact button that opens the chat about it, the question chips and the bar
 * that sends a question to the store's chat; an unknown product shows the failed load's banner.
 */
@RunWith(StartHost::class)
class ProductScreenTest {

    @Test
    fun anUnknownProductShowsTheRetryBannerAndTheHeartAddsTheChosenSizeToTheWishlistAndContactOpensItsChat() {
        val host = openLinkSignedIn("galdatec://product/999999")
        val unknown = host.childFragmentManager.primaryNavigationFragment as CommerceDetailFragment
        settleUntil { unknown.requireView().findViewById<ViewGroup>(R.id.bannerContainer)!!.childCount > 0 }
        assertEquals("Retry", (views(unknown.requireView().findViewById<ViewGroup>(R.id.bannerContainer)!!).first { it is Button } as Button).text.toString())

        host.navController.navigate(Uri.parse("galdatec://product/501001"))
        settle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as CommerceDetailFragment
        settleUntil { fragment.binding.sizesText.text.isNotEmpty() }
        assertEquals("S: in stock\nM: in stock\nL: out of stock", fragment.binding.sizesText.text.toString())

        fragment.binding.favoriteButton.performClick()
        settle()
        val sizeViews = views(ShadowDialog.getLatestDialog().window!!.decorView)
        sizeViews.first { it is SizeButton && it.text == "M" }.performClick()
        sizeViews.first { it is Button && it !is SizeButton }.performClick()
        settleUntil { fragment.viewModel.productState.value?.selectedSizeId != null }

        val wishlist = runBlocking { GlobalContext.get().get<FavoriteRepository>().syncFavorites() }
        assertEquals(listOf("us501001"), (wishlist as Either.Right).value!!.items!!.mapNotNull { it?.product?.sku })
        assertEquals("S: in stock\nM: in stock (your size)\nL: out of stock", fragment.binding.sizesText.text.toString())

        // The contact button opens the chat with the user's store, the product's link and question in its input.
        fragment.requireView().findViewById<View>(R.id.contactButton)!!.performClick()
        settle()
        val chat = host.childFragmentManager.primaryNavigationFragment as ChatPageFragment
        settleUntil { chat.binding.input.text.toString().endsWith("\nI am interested in this product\n") }

        // With robin's store the questions block shows its chips; an empty bar sends nothing, a
        // chip's question sent from the bar opens the chat and goes out with the product's link.
        host.navController.popBackStack()
        settle()
        val product = host.childFragmentManager.primaryNavigationFragment as CommerceDetailFragment
        settleUntil { product.binding.content.root.isVisible }
        assertEquals(3, product.binding.content.filterChips.childCount)
        product.binding.content.clearButton.performClick()
        settle()
        assertEquals(product, host.childFragmentManager.primaryNavigationFragment)
        product.binding.content.filterChips.getChildAt(1).performClick()
        product.binding.content.clearButton.performClick()
        settle()
        val asked = host.childFragmentManager.primaryNavigationFragment as ChatPageFragment
        val sent = { asked.messages.value.orEmpty().filterIsInstance<ConversationSummary.OurMessage>().map { it.text } }
        settleUntil { sent().isNotEmpty() }
        assertTrue(sent().last().endsWith("\nCan you hold one for me?"))
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: emptyList())
}
