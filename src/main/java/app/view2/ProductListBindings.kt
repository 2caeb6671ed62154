/*
 * Binding helpers for feed lists, along with a few text, toast and selection views. bindList
 * reuses or creates the RecyclerView's adapter and builds the displayed list: an optional title
 * header, then the data, then an optional spacing item. It stores that list and the analytics
 * screen name in the adapter's defaultMapper and registers one shared scroll listener. On scroll,
 * trackVisibleItems reads the visible range and uses defaultMapper's cache and order to find newly
 * seen positions. It then sends product impression, view_item and item view analytics events for
 * them. The defaultMapper fields must be set before tracking runs, because tracking throws when
 * values is null.
 */
package app.view2

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.iterator
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import address.regions.UserProfile
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.binding.scrollToItem
import app.binding.setHtmlText
import app.commerce.ResourceIdHolder
import app.feed.helpers.SelectContentTracker
import app.feed.mapping.FeedItemMapper
import app.feed.spec.RewardFeedItemSpec
import app.feed.spec.TitleFeedItemSpec
import app.feed2.FeedAdapter
import app.feed2.FooterFeedAdapter
import app.feed2.ModelHolder
import app.feed3.BaseFeedItem
import app.feed3.FeedItem
import app.feed3.MyFavoriteStoreFeedItem
import app.feed3.TitleFeedItem
import feed.items.CommerceFeedItem
import app.ui.DurationFormatter
import app.ui.OneShotEvent
import feed.ui.FloatingBannerSpacingFeedItemSpec

object ProductListBindings {
    /**
     * One listener object is shared by every list bound here. It ignores RecyclerViews whose
     * adapter is not a FeedAdapter.
     */
    private val trackingScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (recyclerView.adapter as? FeedAdapter)?.let { trackVisibleItems(recyclerView, it) }
        }
    }

    /**
     * Requires a LinearLayoutManager, or the cast throws. When no position is visible, nothing is
     * reported and the cache is left unchanged.
     */
    @JvmStatic
    fun trackVisibleItems(rv: RecyclerView, adapter: FeedAdapter) {
        val lm = rv.layoutManager as LinearLayoutManager
        val currentTimeMillis = System.currentTimeMillis()
        val firstIndex = lm.findFirstVisibleItemPosition()
        val lastIndex = lm.findLastVisibleItemPosition()
        // defaultMapper carries the tracking state: cache maps positions to first-seen times,
        // order holds positions already reported, values is the displayed list, and maxSize is
        // compared against timestamps as a window in milliseconds.
        val trackingCache = adapter.defaultMapper
        if (firstIndex != RecyclerView.NO_POSITION && lastIndex != RecyclerView.NO_POSITION) {
            val viewsToTrack = mutableMapOf<Int, Long>()
            // Each visible position is classified. An unseen position gets the current time and is
            // not reported yet. A position seen more than maxSize ago is returned for reporting. A
            // recently seen position keeps its old time. Example with maxSize 1000 and now 5000: a
            // position first seen at 3500 is reported (3500 < 4000), while one seen at 4500 waits.
            val tmpVar = (firstIndex..lastIndex).map { index ->
                val t = trackingCache.cache[index]
                if (t == null) {
                    viewsToTrack[index] = currentTimeMillis
                    return@map null
                }
                // Card was dropped from map
                if (t < currentTimeMillis - trackingCache.maxSize) return@map index
                else viewsToTrack[index] = t
                return@map null
            }
            // A position already in order is never reported again.
            val indexesToTrack = tmpVar
                .filterNotNull()
                .filter { index ->
                    !trackingCache.order.contains(index)
                }
            // values must be set, which bindList does, or this throws. Positions past the end of
            // the list are skipped, and only a position that has an item is added to order.
            val itemsToTrack = indexesToTrack.mapNotNull { index ->
                val item = (trackingCache.values ?: throw UninitializedPropertyAccessException("values"))
                    .getOrNull(index) ?: return@mapNotNull null
                trackingCache.order.add(index)
                return@mapNotNull Pair(item, index)
            }
            val allCommerceCards = itemsToTrack.mapNotNull { (item, index) ->
                (item as? CommerceFeedItem
                    ?: return@mapNotNull null) to index
            }
            val trackCommerceCards = allCommerceCards
                .let {
                    if (it.isEmpty()) return@let emptyList<Pair<CommerceFeedItem, AnalyticsEvent.ProductImpression>>()
                    // Without a screen name no commerce card is reported.
                    val screenName = trackingCache.analyticsScreenName ?: return@let emptyList<Pair<CommerceFeedItem, AnalyticsEvent.ProductImpression>>()
                    // productPosition is the adapter position, so it counts the title header and
                    // the spacing item that bindList may insert.
                    it.map { (item, index) ->
                        item to AnalyticsEvent.ProductImpression(
                            productId = item.id,
                            productName = item.title,
                            productSubCategory = item.categoryPaths.joinToString(),
                            productColor = item.color,
                            productBrand = item.brand,
                            productPrice = item.currentPrice?.toDouble(),
                            productPosition = index.toLong()
                        )
                    }
                }
            val eventProducts = trackCommerceCards.map { (_, e) -> e }
            // All new commerce cards go out together in one ProductImpressions event, not one
            // event per card.
            if (eventProducts.isNotEmpty()) {
                Analytics.trackEvent(AnalyticsEvent.ProductImpressions(
                    screenName = trackingCache.analyticsScreenName ?: throw UninitializedPropertyAccessException("analyticsScreenName"),
                    list = eventProducts
                ))
            }
            val itemsToTrackOtherType = itemsToTrack.mapNotNull { (item, index) ->
                if (item is CommerceFeedItem) {
                    null
                } else {
                    return@mapNotNull Pair(item, index)
                }
            }
            // Non-commerce cards whose type gets no wrapper from FeedItemMapper are skipped, and
            // so is every card when no screen name is set. Each remaining card sends its own
            // view_item event, with its position as creative_slot.
            itemsToTrackOtherType.mapNotNull { (item, index) ->
                val analytics = item.type
                    .let { type ->
                        FeedItemMapper.toItemTypeWrapper(type)
                            ?: return@mapNotNull null
                    }
                Analytics.trackEvent(AnalyticsEvent.CustomEvent("view_item", mapOf(
                    "screenName" to (trackingCache.analyticsScreenName ?: return@mapNotNull null),
                    "impressionType" to analytics.feedCard.impressionType,
                    "promotions" to listOf(
                        mapOf(
                            "item_id" to item.id,
                            "item_name" to item.title,
                            "creative_name" to analytics.feedCard.creativeName,
                            "creative_slot" to index.toString()
                        )
                    )
                )))
            }
            // Every newly reported item, commerce cards included, also gets an ItemViewEvent when
            // its type maps to a wrapper. This step does not need a screen name.
            itemsToTrack.mapNotNull { (item, _) ->
                val analytics = item.type
                    .let { type ->
                        FeedItemMapper.toItemTypeWrapper(type)
                            ?: return@mapNotNull null
                    }
                analytics to item
            }.mapNotNull { (analytics, item) ->
                val card = FeedItemMapper.toCardData(item)
                // Builds ((viewEventData, id), cardData), which forEach unpacks below.
                analytics.viewEventData to item.id to card
            }.forEach { (storyAndId, card) ->
                val (story, cardId) = storyAndId
                Analytics.trackEvent(AnalyticsEvent.ItemViewEvent(
                    viewEventType = story,
                    itemId = cardId,
                    cardData = card
                ))
            }
            // The cache is replaced by the times gathered for the current visible range. A
            // position that scrolls out of view therefore loses its first-seen time and starts
            // counting again when it returns.
            trackingCache.cache.clear()
            trackingCache.cache.putAll(viewsToTrack)
        }
    }

    /**
     * The HTML text is set first, and the runnable is posted to the view's message queue instead
     * of running inline.
     */
    @JvmStatic
    fun setExpandableText(
        textView: TextView,
        text: String?,
        button: TextView
    ) {
        textView.setHtmlText(text)
        textView.post(ExpandableTextRunnable(textView=textView, button = button))
    }

    /**
     * totalCount must not be null, because the !! throws NullPointerException. A null isItem
     * counts as false.
     */
    @JvmStatic
    fun setItemCountText(
        textView: TextView,
        totalCount: Int?,
        isItem: Boolean?
    ) {
        textView.text = textView.context.getString(
            R.string.savedDetailsItemTotal,
            DurationFormatter.format(totalCount!!, isItem ?: false)
        )
    }

    @JvmStatic
    fun showToast(rootView: View, event: OneShotEvent<ResourceIdHolder>?) {
        // Nothing is shown when the event is null or contentIfNotHandled returns null.
        event?.contentIfNotHandled?.let { wrapper ->
            val context = rootView.context
            val text = context.resources.getString(R.string.toast_message, context.getString(wrapper.resId))
            val toast = Toast.makeText(
                context,
                text,
                Toast.LENGTH_LONG
            )
            // Places the toast at the top of the screen, centered horizontally, with no offset.
            toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP, 0, 0)
            toast.show()
        }
    }

    /**
     * Selects exactly the children whose tag is in the list and deselects all others, so an empty
     * list clears every child.
     */
    @JvmStatic
    fun selectTags(linearLayout: LinearLayout, selectedOptionsTagList: List<String>) {
        for (view in linearLayout) {
            view.isSelected = selectedOptionsTagList.contains(view.tag)
        }
    }

    @BindingAdapter(
        value = [
            "view:feedList",
            "view:feedActionHandler",
            "view:feedUserProfile",
            "view:bannerState",
            "view:footerActions",
            "view:titleFeedItemSpec",
            "view:rewardFeedItemSpec",
            "view:headerText",
            "view:feedAnalyticsScreenName",
            "view:scrollTo",
            "view:insertSpacing",
            "view:spacingSpec",
        ],
        requireAll = false,
    )
    /**
     * With requireAll = false, a layout may set any subset of these attributes. Unset ones arrive
     * as null, or as false for insertSpacing.
     */
    @JvmStatic
    fun bindList(
        recyclerView: RecyclerView,
        data: List<FeedItem>?,
        actionHandler: SelectContentTracker?,
        userProfile: UserProfile?,
        bannerState: MyFavoriteStoreFeedItem?,
        footerActions: ModelHolder?,
        titleSpec: TitleFeedItemSpec?,
        rewardSpec: RewardFeedItemSpec?,
        headerTitle: String?,
        analyticsScreenName: String?,
        scrollTarget: FeedItem?,
        insertSpacing: Boolean,
        spacing: FloatingBannerSpacingFeedItemSpec?,
    ) {
        // With footerActions present, an existing adapter is reused or a FooterFeedAdapter is
        // created. footerActions is assigned only to a newly created adapter, so a later holder
        // does not replace it. Without footerActions, an existing adapter is reused or a plain
        // FeedAdapter is created.
        val adapter = footerActions?.let { holder ->
            recyclerView.adapter as FooterFeedAdapter? ?: FooterFeedAdapter().also {
                recyclerView.adapter = it
                it.footerActions = holder
            }
        } ?: recyclerView.adapter as FeedAdapter? ?: FeedAdapter().also { recyclerView.adapter = it }
        // PREVENT_WHEN_EMPTY holds back restoring saved scroll state until the adapter has items.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        val additionalItems = mutableListOf<FeedItem>()
        // The title header is added only when there is data and a non-empty headerTitle, so an
        // empty list never shows a lone header.
        if (!data.isNullOrEmpty() && !headerTitle.isNullOrEmpty()) {
            additionalItems += TitleFeedItem(headerTitle)
        }
        additionalItems += data.orEmpty()
        // The spacing item goes in at spacingPosition only if the list holds no BaseFeedItem yet.
        // spacingPosition may equal the size, which appends it. Example: with 3 items,
        // spacingPosition 3 appends the item and spacingPosition 4 skips it.
        if (insertSpacing && spacing != null && additionalItems.size >= spacing.spacingPosition && additionalItems.none { it is BaseFeedItem } && additionalItems.isNotEmpty()) {
            additionalItems.add(spacing.spacingPosition, BaseFeedItem(spacing.bannerType))
        }
        adapter.userProfile = userProfile
        adapter.actionHandler = actionHandler
        adapter.bannerState = bannerState
        // Missing specs are replaced with default instances.
        adapter.titleFeedItemSpec = titleSpec ?: TitleFeedItemSpec(null)
        adapter.rewardFeedItemSpec = rewardSpec ?: RewardFeedItemSpec(0)
        // Set before submitList and before tracking below, because trackVisibleItems reads values
        // and analyticsScreenName from here. Since this is the same list that is submitted, its
        // indexes match adapter positions.
        adapter.defaultMapper.let {
            it.analyticsScreenName = analyticsScreenName
            it.values = additionalItems
        }
        adapter.submitList(additionalItems)
        // Add tracking for scrolling event
        val feed = adapter
        // Removing the listener before adding it keeps the shared listener from being registered
        // twice when the same view is bound again.
        recyclerView.removeOnScrollListener(trackingScrollListener)
        recyclerView.addOnScrollListener(trackingScrollListener)
        // When the view is not attached, visible items are tracked right away. When it is
        // attached, tracking runs on the next detach instead, and that listener removes itself so
        // it fires only once.
        if (!recyclerView.isAttachedToWindow) trackVisibleItems(recyclerView, adapter)
        else recyclerView.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = Unit
                override fun onViewDetachedFromWindow(v: View) {
                    recyclerView.removeOnAttachStateChangeListener(this)
                    val b = feed
                    trackVisibleItems(recyclerView, b)
                }
            }
        )
        scrollToItem(recyclerView, scrollTarget)
    }
}
