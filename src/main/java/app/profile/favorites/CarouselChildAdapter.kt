/*
 * Card taps come back through lambdas built once per holder. The tap's position is the item's
 * index in the current list at tap time, or -1 once the item has left the list. The item view type
 * is the layout resource id itself, so onCreateViewHolder inflates whatever getItemViewType
 * returns and picks the holder by the binding class it gets back. Removing a favourite runs the
 * toggle use case, taken from Koin, in the card view's lifecycle scope and then asks the page to
 * refresh.
 */
package app.profile.favorites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding3.ItemImageBinding
import app.catalog.ToggleFavoriteParams
import app.feed.ToggleFavoriteUseCase
import app.feed.helpers.SelectContentTracker
import app.feed.mapping.ClickBinding
import app.feed2.FeedItemDiffCallback
import app.feed3.FeedItem
import app.feed3.LoadMoreItem
import app.feed4.CarouselChildFeedItem
import app.stash.Callback
import com.galdatec.hatch.R
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The favourites page's list (CardCarouselBinding): each carousel child as a layout_favorites_item
 * card, whose tap goes to [actionHandler] with its position, and the trailing [LoadMoreItem] as the
 * layout_load_more row, shown while it is in progress. [loadMoreListener] is the feed's callback.
 * A card's image opens its reward (ItemActionClickListener), its heart removes it from the
 * favourite rewards (ItemSecondaryClickListener), after which [refreshListener] loads the page again.
 */
class CarouselChildAdapter(
    private val actionHandler: SelectContentTracker,
    private val loadMoreListener: Callback,
    private val refreshListener: SwipeRefreshLayout.OnRefreshListener,
) : ListAdapter<FeedItem, RecyclerView.ViewHolder>(FeedItemDiffCallback()) {

    /**
     * The layout id doubles as the view type, so adding another layout here means
     * onCreateViewHolder will inflate it directly and give it a LoadMoreViewHolder unless its
     * binding is an ItemImageBinding.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is LoadMoreItem) R.layout.layout_load_more else R.layout.layout_favorites_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        // Any binding other than the card's, that is the load-more row, gets the plain holder.
        if (binding !is ItemImageBinding) return LoadMoreViewHolder(binding)
        // The lambdas capture the binding rather than a position, so after diffing moves a row the
        // index is still taken from currentList when the tap happens.
        return ItemViewHolder(binding,
            { item -> actionHandler.onItemSelected(binding.root, item, currentList.indexOf(item)) },
            { item -> removeFavorite(binding.root, item) })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ItemViewHolder -> {
                // executePendingBindings applies these variables now instead of on the next frame,
                // so a recycled card never shows its previous item.
                holder.binding.setVariable(10, item)
                holder.binding.setVariable(4, ClickBinding(position))
                holder.binding.setVariable(1, actionHandler)
                holder.binding.executePendingBindings()
                // Every item that is not a LoadMoreItem is cast to CarouselChildFeedItem; any
                // other FeedItem type would throw here. Both click listeners are set again on each
                // bind so a recycled holder acts on its current item.
                holder.binding.imageView.setOnClickListener(ItemActionClickListener(holder, item as CarouselChildFeedItem))
                holder.itemView.findViewById<View>(R.id.favorite_remove_button)!!.setOnClickListener(ItemSecondaryClickListener(holder, item))
            }
            is LoadMoreViewHolder ->
                holder.itemView.visibility = if ((item as LoadMoreItem).progress) View.VISIBLE else View.GONE
        }
    }

    private fun removeFavorite(view: View, item: CarouselChildFeedItem) {
        // With no lifecycle owner in the view tree nothing is launched and the favourite stays.
        // The refresh follows the fetch whatever the fetch returned, and is cancelled with the
        // owner's lifecycle.
        view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            GlobalContext.get().get<ToggleFavoriteUseCase>().fetch(ToggleFavoriteParams(item.id, false))
            refreshListener.onRefresh()
        }
    }

    /**
     * Holds the typed card binding together with the two callbacks made in onCreateViewHolder.
     */
    class ItemViewHolder(
        val binding: ItemImageBinding,
        @JvmField val onActionClick: (CarouselChildFeedItem) -> Unit,
        @JvmField val onSecondaryClick: (CarouselChildFeedItem) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root)

    class LoadMoreViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
