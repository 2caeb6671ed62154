/*
 * Lays out a RecyclerView as a linear list that refuses every request to bring a child rectangle
 * on screen, so the list does not scroll when a child asks to be shown or takes focus.
 */
package com.galdatec.hatch.feed.presentation.view.util

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FeedLinearLayoutManager(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    // Never scroll the list to bring a child rectangle into view
    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean
    ): Boolean {
        return false
    }

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        // The overload that also reports whether the focused child is visible is refused in the
        // same way, so neither entry point scrolls.
        return false
    }

}
