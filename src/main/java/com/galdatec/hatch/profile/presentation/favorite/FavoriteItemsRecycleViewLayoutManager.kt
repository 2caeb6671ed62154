/*
 * Grid layout manager, built from XML attributes, that gives every item one span except the last,
 * which fills a whole row.
 */
package com.galdatec.hatch.profile.presentation.favorite

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

class FavoriteItemsRecycleViewLayoutManager(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) :
    GridLayoutManager(context, attributeSet, defStyleAttr, defStyleRes) {
    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when {
                    // With spanCount 3 and 7 items, positions 0 to 5 fill two rows and position 6
                    // takes the entire third row.
                    position == (this@FavoriteItemsRecycleViewLayoutManager.itemCount - 1) -> this@FavoriteItemsRecycleViewLayoutManager.spanCount
                    else -> 1
                }
            }

        }
    }
}
