package app.profile.favorites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ItemImageBinding
import app.feed.helpers.SelectContentTracker
import app.feed.mapping.ClickBinding
import app.feed2.FeedItemDiffCallback
import app.feed3.FeedItem
import app.feed3.LoadMoreItem
import app.stash.Callback
import com.galdatec.hatch.R

/**
 * The favourites page's list (CardCarouselBinding): each carousel child as a layout_favorites_item
 * card, whose tap goes to [actionHandler] with its position, and the trailing [LoadMoreItem] as the
 * layout_load_more row, shown while it is in progress. [loadMoreListener] is the feed's callback.
 */
class CarouselChildAdapter(
    private val actionHandler: SelectContentTracker,
    private val loadMoreListener: Callback,
) : ListAdapter<FeedItem, RecyclerView.ViewHolder>(FeedItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is LoadMoreItem) R.layout.layout_load_more else R.layout.layout_favorites_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return if (binding is ItemImageBinding) ItemViewHolder(binding) else LoadMoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ItemViewHolder -> {
                holder.binding.setVariable(10, item)
                holder.binding.setVariable(4, ClickBinding(position))
                holder.binding.setVariable(1, actionHandler)
                holder.binding.executePendingBindings()
            }
            is LoadMoreViewHolder ->
                holder.itemView.visibility = if ((item as LoadMoreItem).progress) View.VISIBLE else View.GONE
        }
    }

    class ItemViewHolder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    class LoadMoreViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
