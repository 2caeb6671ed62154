/*
 * A sealed family of holders, one subtype for each bind path in FeedAdapter. Each subtype keeps
 * the binding or plain view its branch needs, so the adapter's when over holders covers every
 * subtype without an else branch.
 */
package app.feed2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CardBinding
import app.databinding2.HeaderBinding2
import app.feed.card.AbstractStoreDetailBinding
import app.feed.card.BackButtonViewModel
import app.feed.card.TitleBinding
import app.feed.spec.TitleFeedItemSpec

sealed class FeedItemViewHolder(view: View) : RecyclerView.ViewHolder(view)  {

    /**
     * Holds an untyped binding so that several card layouts can share one bind path.
     */
    class ImageFeedHolder(val binding: ViewDataBinding) : FeedItemViewHolder(binding.root)
    class TitleFeedHolder(val binding: TitleBinding, val spec: TitleFeedItemSpec) : FeedItemViewHolder(binding.root)
    class FooterHolder(val binding: CardBinding) : FeedItemViewHolder(binding.root)
    class EmptyHolder(view: View) : FeedItemViewHolder(view)
    class StoreBannerHolder(val binding: HeaderBinding2) : FeedItemViewHolder(binding.root)
    class ChooseStoreHolder(val binding: BackButtonViewModel) : FeedItemViewHolder(binding.root)
    // getRoot(): the binding's field root is the card's inner layout, not the card.
    class ChatReminderHolder(val binding: AbstractStoreDetailBinding) : FeedItemViewHolder(binding.getRoot())
}
