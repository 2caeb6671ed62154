/*
 * Two-way binds the first visible feed item of a RecyclerView that uses a LinearLayoutManager and
 * a ListAdapter. The getter reads the item at the first visible position. The scroll listener
 * signals data binding through the InverseBindingListener when that position changes. The setter
 * scrolls the list to the given item's index.
 */
package app.binding

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.feed3.FeedItem
import androidx.databinding.InverseBindingListener as AttrChangeListener

fun getFirstVisibleItem(recyclerView: RecyclerView): FeedItem? {
    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
    val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
    // Returns null when no adapter is set; otherwise the item at that position is cast to
    // FeedItem.
    return (recyclerView.adapter as ListAdapter<*, *>?)?.currentList?.get(firstVisiblePosition) as FeedItem?
}

fun observeFirstVisiblePosition(recyclerView: RecyclerView, attrChange: AttrChangeListener) {
    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
    // The last reported position, captured and updated by the scroll listener below.
    var firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()

    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only vertical movement counts; RecyclerView also calls onScrolled with zero deltas
            // after a layout pass.
            if (dy != 0) {
                val newFPPos = linearLayoutManager.findFirstVisibleItemPosition()
                // Fires only when the position changes: scrolling within item 3 fires nothing, and
                // moving from 3 to 4 fires once.
                if (firstVisiblePosition != newFPPos) {
                    firstVisiblePosition = newFPPos
                    attrChange.onChange()
                }
            }
        }
    })
}

fun scrollToItem(recyclerView: RecyclerView, feedItem: FeedItem?) {
    feedItem ?: return
    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
    val items = (recyclerView.adapter as ListAdapter<*, *>?)?.currentList
    // -1 when there is no adapter or indexOf, which uses equals, finds no match.
    val newPosition = items?.indexOf(feedItem) ?: -1
    // Scrolls only when the item exists and is not already first visible.
    if (newPosition >= 0 && linearLayoutManager.findFirstVisibleItemPosition() != newPosition) {
        linearLayoutManager.scrollToPosition(newPosition)
    }
}
