/*
 * Lets ListAdapter match old and new items by id, and redraw a matched item only when equals
 * reports a change.
 */
package app.feed2

import androidx.recyclerview.widget.DiffUtil
import app.feed3.FeedItem

class FeedItemDiffCallback : DiffUtil.ItemCallback<FeedItem>() {

    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem.equals(newItem)
    }
}
