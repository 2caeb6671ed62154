/*
 * Shows a list of FeedItem values in a RecyclerView, with FeedItemDiffCallback comparing old and
 * new lists. getItemViewType returns each item's type id, and onCreateViewHolder maps that id to
 * an inflated data binding wrapped in one FeedItemViewHolder subtype. onBindViewHolder then
 * switches on that subtype to fill the binding. Card holders receive the item, user profile,
 * handler and position as binding variables. The three banner holders ignore the list item, build
 * a fixed BaseFeedItem and attach click listeners that report taps to actionHandler, while the
 * chat reminder row draws from the bannerState field instead.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import app.BR
import app.R
import app.databinding2.FilterAndSortBinding
import app.databinding2.HeaderBinding2
import app.feed.card.AbstractProductCardBinding
import app.feed.card.AbstractPromoCardBinding
import app.feed.card.AbstractRatingBinding
import app.feed.card.AbstractStoreDetailBinding
import app.feed.card.BackButtonViewModel
import app.feed.card.CardStoreItemBinding
import app.feed.card.ImageCardBinding
import app.feed.card.LinkCardBinding
import app.feed.card.ReviewCardBinding
import app.feed.card.TitleBinding
import app.feed.helpers.SelectContentTracker
import app.feed.position.ItemPosition
import app.feed.spec.MyFavoriteStoreFeedItemSpec
import app.feed.spec.RewardFeedItemSpec
import app.feed.spec.TitleFeedItemSpec
import app.feed3.BaseFeedItem
import app.feed3.FeedItem
import app.feed3.FeedItemType
import app.feed3.ImageBasedFeedItem
import app.feed3.MyFavoriteStoreFeedItem
import app.feed3.TitleFeedItem
import app.ui.toggle.ChatBoxAnimator
import address.regions.UserProfile

/**
 * Declared open so that FooterFeedAdapter can add a footer row after the last list item.
 */
open class FeedAdapter : ListAdapter<FeedItem, FeedItemViewHolder>(FeedItemDiffCallback()), org.koin.core.component.KoinComponent {

    /**
     * Only the chat reminder bind reads this field. Setting it does not rebind any row, so the
     * change shows only after that row is bound again.
     */
    var bannerState: MyFavoriteStoreFeedItem? = null
    /**
     * The two specs must be set before the first create or bind, or an
     * UninitializedPropertyAccessException is thrown. Without a handler, taps go nowhere.
     */
    lateinit var titleFeedItemSpec : TitleFeedItemSpec
    lateinit var rewardFeedItemSpec : RewardFeedItemSpec
    /**
     * Each row captures the handler when it is bound, so rows bound before this changes keep the
     * old handler until they are rebound.
     */
    var actionHandler: SelectContentTracker? = null
    /**
     * Bound into image-based cards as BR.user, and may stay null.
     */
    var userProfile: UserProfile? = null

    val defaultMapper = ListCache()

    /**
     * Each branch trusts that the holder subtype was chosen from this same item's type id, so its
     * cast of getItem matches that type.
     */
    override fun onBindViewHolder(holder: FeedItemViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is FeedItemViewHolder.ImageFeedHolder -> {
                // Throws ClassCastException if a type id that maps to ImageFeedHolder belongs to
                // an item that is not an ImageBasedFeedItem.
                val feedItem = item as ImageBasedFeedItem
                val binding = holder.binding

                // A recycled view may still carry a transition name from an earlier bind. This
                // clears it on the root, and on the toolbar only when the layout has one.
                holder.itemView.transitionName = null
                holder.itemView.findViewById<View>(R.id.commerce_card_toolbar)?.transitionName = null

                binding.setVariable(BR.item, feedItem)
                binding.setVariable(BR.user, userProfile)
                binding.setVariable(BR.actionHandler, actionHandler)
                // Wraps the position passed to this bind. It goes stale if items move and this row
                // is not rebound.
                binding.setVariable(BR.action, ItemPosition(position))
                // Applies the variables now rather than on the next frame, so the row is measured
                // with its new content.
                binding.executePendingBindings()
            }
            is FeedItemViewHolder.TitleFeedHolder -> {
                val feedItem = item as TitleFeedItem
                val binding = holder.binding

                binding.setVariable(BR.item, feedItem)
                binding.setVariable(BR.spec, holder.spec)
                binding.executePendingBindings()
            }
            is FeedItemViewHolder.StoreBannerHolder -> {
                // Built with the same arguments on every bind, whatever item sits at this
                // position.
                val banner = BaseFeedItem(FeedItemType.FLOATING_BANNER_GALDATEC_STORE, 1)
                val binding = holder.binding

                // Each bind sets a new listener that replaces the old one, so the captured handler
                // and position always match the latest bind.
                binding.root.setOnClickListener(StoreClickListener(actionHandler, banner, position))
                binding.executePendingBindings()
            }
            is FeedItemViewHolder.ChooseStoreHolder -> {
                val banner = BaseFeedItem(FeedItemType.FLOATING_BANNER_CHOOSE_MY_STORE, 1)
                val binding = holder.binding

                // The chip and the banner body report the same item and position, each through its
                // own listener class.
                binding.chip.setOnClickListener(ChipClickListener(actionHandler, banner, position))
                val clickListener = BannerClickListener(actionHandler, banner, position)
                binding.bannerView.setOnClickListener(clickListener)
                binding.executePendingBindings()
            }
            is FeedItemViewHolder.ChatReminderHolder -> {
                // When bannerState is null the branch does nothing, leaving the row as inflated or
                // as it was last bound.
                val banner = bannerState
                if (banner != null) {
                    // Example: an open store with 3 unread messages gives green_enabled and
                    // View.VISIBLE; a closed store with 0 unread gives red_enabled and View.GONE.
                    val bannerColorSpec = MyFavoriteStoreFeedItemSpec(
                        if (banner.isOpen) R.color.green_enabled else R.color.red_enabled,
                        if (banner.unreadMessagesCount != 0) View.VISIBLE else View.GONE,
                        1, 0)
                    val baseFeedBanner = BaseFeedItem(FeedItemType.FLOATING_BANNER_MY_FAVORITE_STORE, 1)
                    val binding = holder.binding

                    binding.chatReminder.visibility = if (banner.isChatBannerVisible) View.VISIBLE else View.GONE
                    binding.logo.setOnClickListener(ReminderClickListener(actionHandler, baseFeedBanner, position))
                    binding.hoursCard.setOnClickListener(CounterClickListener(actionHandler, baseFeedBanner, position))
                    val animationView = binding.contactCard
                    animationView.setOnClickListener(MessageClickListener(actionHandler, baseFeedBanner, position))
                    // The animation starts again on every bind where the unread count is above
                    // zero.
                    if (banner.unreadMessagesCount > 0 ) {
                        val loadingFrameLayout = binding.loadingOverlay
                        ChatBoxAnimator.animateChatBox(animationView, loadingFrameLayout)
                    }

                    // The banner state, not a list item, is bound as BR.item.
                    binding.setVariable(BR.item, banner)
                    binding.setVariable(BR.spec, bannerColorSpec)
                    binding.executePendingBindings()
                }
            }
            is FeedItemViewHolder.EmptyHolder -> { }
            is FeedItemViewHolder.FooterHolder -> { }
        }
    }

    /**
     * Several card layouts share ImageFeedHolder, because its bind path only calls generic
     * setVariable on the binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding
        // view types are the ids of FeedItemType
        when (viewType) {
            0 -> {
                binding = ImageCardBinding.inflate(inflater, parent, false)
                return FeedItemViewHolder.ImageFeedHolder(binding)
            }
            1 -> {
                binding = AbstractProductCardBinding.inflate(inflater, parent, false)
                // Only the product card gets the reward spec as its price formatter. It is set
                // once per inflated view, not on each bind.
                binding.setPriceFormatter(rewardFeedItemSpec)
                return FeedItemViewHolder.ImageFeedHolder(binding)
            }
            2 -> {
                binding = CardStoreItemBinding.inflate(inflater, parent, false)
                return FeedItemViewHolder.ImageFeedHolder(binding)
            }
            3 -> {
                binding = LinkCardBinding.inflate(inflater, parent, false)
                return FeedItemViewHolder.ImageFeedHolder(binding)
            }
            5 -> {
                binding = AbstractPromoCardBinding.inflate(inflater, parent, false)
                return FeedItemViewHolder.ImageFeedHolder(binding)
            }
            7 -> {
                binding = TitleBinding.inflate(inflater, parent, false)
                // The title spec is stored on the holder when it is created, so a later change to
                // titleFeedItemSpec reaches only holders created afterwards.
                return FeedItemViewHolder.TitleFeedHolder(binding, titleFeedItemSpec)
            }
            14 -> {
                binding = BackButtonViewModel.inflate(inflater, parent, false)
                return FeedItemViewHolder.ChooseStoreHolder(binding)
            }
            13 -> {
                binding = AbstractStoreDetailBinding.inflate(inflater, parent, false)
                // Gives a new row a colors value before any bind has run.
                binding.colors = MyFavoriteStoreFeedItemSpec(0, 0, 7, 0)
                return FeedItemViewHolder.ChatReminderHolder(binding)
            }
            15 -> {
                binding = HeaderBinding2.inflate(inflater, parent, false)
                return FeedItemViewHolder.StoreBannerHolder(binding)
            }
            16 -> {
                binding = FilterAndSortBinding.inflate(inflater, parent, false)
                // Only the root view is kept, and EmptyHolder binds nothing, so this row always
                // shows the filter and sort layout as inflated.
                return FeedItemViewHolder.EmptyHolder(binding.root)
            }
            4 -> {
                binding = AbstractRatingBinding.inflate(inflater, parent, false)
                return FeedItemViewHolder.ImageFeedHolder(binding)
            }
            12 -> {
                binding = ReviewCardBinding.inflate(inflater, parent, false)
                return FeedItemViewHolder.ImageFeedHolder(binding)
            }
            else -> {
                // A type id with no branch, such as 6, fails here at creation instead of showing a
                // blank row.
                throw IllegalArgumentException(
                    "viewType (" + viewType + ") isn't a valid" +
                        " FeedItemType ID or currently not supported")
            }
        }
    }

    /**
     * The item's type id is used directly as the view type, so every id in the list needs a branch
     * in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.id
    }
}
