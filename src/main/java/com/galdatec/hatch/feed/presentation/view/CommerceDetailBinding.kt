/*
 * Wraps an inflated fragment_commerce_detail root in a ViewBinding by looking up each view once by
 * id. The only way in is bind, which takes the root plus an already built questions binding,
 * because that block is not looked up here. Every lookup must succeed, so the layout has to keep
 * each id listed in bind. The fields then hold direct references for the life of that view.
 */
package com.galdatec.hatch.feed.presentation.view

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.feed.card.AbstractSearchBarBinding
import com.galdatec.hatch.R
import com.google.android.material.divider.MaterialDivider

/**
 * The views of fragment_commerce_detail that the product detail screen and its listeners fill
 * themselves, found by id; ProductDetailBinding binds the rest (its questions block is [content]).
 */
class CommerceDetailBinding private constructor(
    private val root: View,
    val scrollView: ScrollView,
    val productImage: ImageView,
    val sizesText: TextView,
    val favoriteButtonContainer: LinearLayout,
    val favoriteButton: ImageButton,
    val shareButton: ImageButton,
    val descriptionsStartingDivider: MaterialDivider,
    val featureBulletsContainer: ConstraintLayout,
    val featureBullets: TextView,
    val featureBulletsExpandIcon: ImageView,
    val sizeFitBulletsContainer: ConstraintLayout,
    val sizeFitBullets: TextView,
    val sizeFitToggle: ImageView,
    val sizeFitExpandIcon: ImageView,
    val sizeChartLink: Button,
    val gotQuestionsTitle: TextView,
    val chatWithStoreTitle: TextView,
    /** The questions block (layout_quick_chat): the user's store, the question chips and the question bar. */
    val content: AbstractSearchBarBinding,
) : ViewBinding {

    /**
     * Returns the view handed to bind unchanged, so the binding's root is the whole inflated
     * layout and not any child found by id.
     */
    override fun getRoot(): View = root

    /**
     * Arguments are positional and follow the constructor's order. Several slots share a type:
     * productImage, featureBulletsExpandIcon, sizeFitToggle and sizeFitExpandIcon are all
     * ImageView. Swapping two of their ids still compiles but wires the wrong view.
     * requireViewById throws when an id is absent, so a missing view fails here at bind time.
     */
    companion object {
        /**
         * Lets Java callers use CommerceDetailBinding.bind directly, without going through
         * Companion.
         */
        @JvmStatic
        fun bind(view: View, content: AbstractSearchBarBinding): CommerceDetailBinding = CommerceDetailBinding(
            view,
            // ProductDetailBinding's ScrollView slot has the id toolbar (its scrollView is the image pager).
            ViewCompat.requireViewById(view, R.id.toolbar),
            ViewCompat.requireViewById(view, R.id.productImage),
            ViewCompat.requireViewById(view, R.id.sizesText),
            ViewCompat.requireViewById(view, R.id.favoriteButtonContainer),
            ViewCompat.requireViewById(view, R.id.favoriteButton),
            ViewCompat.requireViewById(view, R.id.shareButton),
            ViewCompat.requireViewById(view, R.id.descriptionsStartingDivider),
            ViewCompat.requireViewById(view, R.id.featureBulletsContainer),
            ViewCompat.requireViewById(view, R.id.featureBullets),
            ViewCompat.requireViewById(view, R.id.featureBulletsExpandIcon),
            ViewCompat.requireViewById(view, R.id.sizeFitBulletsContainer),
            ViewCompat.requireViewById(view, R.id.sizeFitBullets),
            ViewCompat.requireViewById(view, R.id.sizeFitToggle),
            ViewCompat.requireViewById(view, R.id.sizeFitExpandIcon),
            ViewCompat.requireViewById(view, R.id.sizeChartLink),
            ViewCompat.requireViewById(view, R.id.gotQuestionsTitle),
            ViewCompat.requireViewById(view, R.id.chatWithStoreTitle),
            content,
        )
    }
}
