/*
 * Turns a tap on a feed item into a navigation target and hands it to a callback as a one-shot
 * event, tracking the selection only when a target is found. Each secondary constructor resolves
 * an analytics name and a source link: either from a favorite section through sectionLink, or from
 * a screen name and an optional URI, with PostTo writing events into a LiveData. onItemSelected
 * picks the directions by the item's class and type. Card directions for earn and FeedItem2 items
 * also carry shared-element extras, which sharedElementExtras builds from the tapped view and its
 * parent.
 */
package feed.navigation

import android.util.Log
import android.view.View
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import app.feed.helpers.FavoriteSection
import app.feed.helpers.SelectContentTracker
import app.feed3.FeedItem
import app.feed3.FeedItem2
import app.feed3.FeedItemType
import app.feed4.CarouselChildFeedItem
import app.navigation.DefaultNavigation
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import com.galdatec.hatch.uicommon.navigation.MainScreenLink
import com.galdatec.hatch.uicommon.navigation.NavigationUris
import feed.items.ActivityCategory2
import feed.items.CommerceFeedItem
import feed.items.EarnFeedItem
import feed.items.PickItemModel
import feed.items.PickType
import app.ui.NavigationTarget
import com.galdatec.hatch.R

/**
 * A [SelectContentTracker] that handles the navigation to the appropriate screen when an item is
 * selected.
 */
class FeedItemClickHandler private constructor(
    private val analyticsName: String,
    private val deepLink: String,
    private val onTapAction: (OneShotEvent<out NavigationTarget>) -> Unit,
) : SelectContentTracker() {

    /**
     * A list of [section]: the section names the selection in tracking, and its link becomes
     * sourceScreenLinkUri in every detail direction.
     */
    constructor(section: FavoriteSection, onTapAction: (OneShotEvent<out NavigationTarget>) -> Unit) :
        this(sectionLink(section).first, sectionLink(section).second.toString(), onTapAction)

    /**
     * A screen that posts the navigation to [resultLiveData]: [screenName] names the selection in
     * tracking and [sourceUri] (or NavigationUris.defaultSourceUri) is the source link.
     */
    constructor(resultLiveData: MutableLiveData<OneShotEvent<NavigationTarget>>, sourceUri: Uri?, screenName: String) :
        this(screenName, (sourceUri ?: NavigationUris.defaultSourceUri).toString(), PostTo(resultLiveData))

    /**
     * Adapts a LiveData to the callback's function type: each event becomes the LiveData value,
     * and LiveData only accepts a set value on the main thread.
     */
    private class PostTo(private val liveData: MutableLiveData<OneShotEvent<NavigationTarget>>) :
        (OneShotEvent<out NavigationTarget>) -> Unit {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(event: OneShotEvent<out NavigationTarget>) {
            // Generics are erased at runtime, so this cast neither checks nor converts the event;
            // it only lets an out-projected event be stored in the invariant LiveData.
            liveData.value = event as OneShotEvent<NavigationTarget>
        }
    }

    /**
     * Handles the actual tracking of the item selected event.
     *
     * @param view The view that was clicked.
     * @param item the [FeedItem] that was selected.
     * @param itemNumber the order in which the [item] was displayed when the user selected it.
     */
    override fun onItemSelected(view: View, item: FeedItem, itemNumber: Int) {
        // Null when the item isn't an EarnFeedItem, and then the earn branch below is skipped.
        val earnCategory = (item as? EarnFeedItem)?.earnCategory

        // Earn items of any other category fall through to the generic handling below
        val navigationTarget = if (item is EarnFeedItem &&
            (earnCategory is ActivityCategory2.ItemEnter || earnCategory is ActivityCategory2.ItemView)
        ) {
            // isFromDeepLink holds the source link string, not a flag; both earn directions pass
            // it as sourceScreenLinkUri and share DefaultNavigation.navOptions.
            val params = DefaultNavigation.navOptions
            val isFromDeepLink = deepLink
            val imageLink = item.imageLink
            val id = item.id
            // The arms compare earnCategory by equality with ItemEnter and ItemView; anything else
            // yields null, and a null target means no tracking and no callback.
            when (earnCategory) {
                ActivityCategory2.ItemEnter -> {
                    NavigationTarget.CartNavigation(
                        ActionToItemEnter(
                            itemId = id,
                            itemImageUrl = imageLink,
                            sourceScreenLinkUri = isFromDeepLink,
                        ),
                        params,
                        navigatorExtras = sharedElementExtras(view),
                    )
                }

                ActivityCategory2.ItemView -> {
                    NavigationTarget.CartNavigation(
                        ActionToItemView(
                            itemId = id,
                            itemImageUrl = imageLink,
                            sourceScreenLinkUri = isFromDeepLink,
                        ),
                        params,
                        navigatorExtras = sharedElementExtras(view),
                    )
                }
                else -> null
            }
        } else if (item is FeedItem2) {
            // An earn item whose category is neither ItemEnter nor ItemView reaches this branch
            // only if it is also a FeedItem2; otherwise it goes to the last branch.
            when (item.type) {
                FeedItemType.COMMERCE_CARD -> {
                    // The product fields come from whichever of CommerceFeedItem or
                    // CarouselChildFeedItem the item is. p3 is read only from CommerceFeedItem, so
                    // a carousel child gives productGroup and productSku but p3 = null.
                    val p1 = (item as? CommerceFeedItem)?.productGroupId
                        ?: (item as? CarouselChildFeedItem)?.productGroup
                    val p2 = (item as? CommerceFeedItem)?.productSku
                        ?: (item as? CarouselChildFeedItem)?.productSku
                    val p3 = (item as? CommerceFeedItem)?.productLink
                    // item.title is passed positionally among named arguments, so it must stay in
                    // the position of its parameter.
                    NavigationTarget.CartNavigation(
                        ActionToProductDetail(
                            productId = (item.id),
                            productGroupId = p1,
                            productSku = p2,
                            imageLink = item.imageLink,
                            sourceScreenLinkUri = deepLink,
                            item.title,
                            productLinkScreenTransition = p3
                        ),
                        DefaultNavigation.navOptions,
                        navigatorExtras = sharedElementExtras(view),
                    )
                }
                // The reward, earn, promo and ItemDetail cards all pass the id, image link and
                // source link, and they differ only in the directions class.
                FeedItemType.REWARD_CARD -> NavigationTarget.CartNavigation(
                    ActionToRewardDetail(
                        itemId = item.id,
                        itemImageUrl = item.imageLink,
                        sourceScreenLinkUri = deepLink,
                    ),
                    DefaultNavigation.navOptions,
                    navigatorExtras = sharedElementExtras(view),
                )
                FeedItemType.EARN_CARD -> NavigationTarget.CartNavigation(
                    ActionToItemPreview(
                        itemId = item.id,
                        itemImageUrl = item.imageLink,
                        sourceScreenLinkUri = deepLink,
                    ),
                    DefaultNavigation.navOptions,
                    navigatorExtras = sharedElementExtras(view),
                )
                FeedItemType.PROMO_CARD -> {
                    NavigationTarget.CartNavigation(
                        ActionToDeepLinkItem(
                            itemId = item.id,
                            itemImageUrl = item.imageLink,
                            sourceScreenLinkUri = deepLink
                        ),
                        DefaultNavigation.navOptions,
                        navigatorExtras = sharedElementExtras(view),
                    )

                }
                // The ActionToItemDetail defined above also sets useEnterTransition to true and
                // isFromDeepLink to false.
                FeedItemType.ItemDetail -> NavigationTarget.CartNavigation(
                    ActionToItemDetail(
                        itemId = item.id,
                        itemImageUrl = item.imageLink,
                        sourceScreenLinkUri = deepLink,
                    ),
                    DefaultNavigation.navOptions,
                    navigatorExtras = sharedElementExtras(view),
                )
                else -> {
                    // Unsupported FeedItem2 types are logged and give no target, so the tap is
                    // neither tracked nor forwarded.
                    Logger2.logInfo(
                        simpleName(),
                        "ImageBasedFeedItem tap action not supported for type (${item.type})"
                    )
                    null
                }
            }
        } else {
            // Items that are neither a matching earn item nor a FeedItem2 are also chosen by type;
            // only Pick and GreenAccount navigate here.
            when (item.type) {
                // A Pick item that isn't a PickItemModel gives a null pickType and falls to null.
                // The arms below are therefore reached only when the safe cast succeeded, so their
                // hard casts cannot fail.
                FeedItemType.Pick -> when ((item as? PickItemModel)?.pickType) {
                    // The survey screens use launchSingleTop, so a second tap while the screen is
                    // on top does not push a second copy; no shared-element extras are attached.
                    PickType.ENTER_TEXT -> NavigationTarget.CartNavigation(
                        ActionToSurveyTextEnterFragment((item as PickItemModel).activityId),
                        NavOptions.Builder()
                            .setLaunchSingleTop(true)
                            .build(),
                    )
                    PickType.PICK_TEXT -> NavigationTarget.CartNavigation(
                        ActionToSurveyTextPickerFragment((item as PickItemModel).activityId),
                        NavOptions.Builder()
                            .setLaunchSingleTop(true)
                            .build(),
                    )
                    // Not a survey item with a known pick type: nothing to navigate to
                    else -> null
                }
                // Only bare directions are passed here, with no arguments, and no options or
                // extras are given.
                FeedItemType.GreenAccount -> NavigationTarget.CartNavigation(
                    ActionOnlyNavDirections(2131362737)
                )
                else -> {
                    Logger2.logInfo(
                        simpleName(),
                        "tap action not supported for type (${item.type})"
                    )
                    null
                }
            }
        }

        // Tracking runs before the callback, and both run only for a non-null target; each tap
        // wraps its target in a new OneShotEvent.
        navigationTarget?.let {
            trackSelectContent(item, itemNumber, analyticsName)
            onTapAction(OneShotEvent(it))
        }
    }

    companion object {
        /**
         * Maps each section to its analytics name and screen link. The when has no else, so a new
         * FavoriteSection value must be mapped here before the code compiles again.
         */
        private fun sectionLink(section: FavoriteSection): Pair<String, MainScreenLink> = when (section) {
            FavoriteSection.HOME -> "feed_home" to MainScreenLink.Home.HomeFeed
            FavoriteSection.REWARD_FEED -> "feed_reward" to MainScreenLink.Home.StashFeed.Reward
            FavoriteSection.EARN_FEED -> "feed_earn" to MainScreenLink.Home.StashFeed.Earn
            FavoriteSection.COMMERCE_FEED -> "feed_commerce" to MainScreenLink.Home.CommerceFeed
            FavoriteSection.FAV_PRODUCTS -> "favorite products" to MainScreenLink.Home.Favorites.Products
            FavoriteSection.FAV_REWARDS -> "favorite rewards" to MainScreenLink.Home.Favorites.Rewards
            FavoriteSection.FAV_ACTIVITIES -> "favorite activities" to MainScreenLink.Home.Favorites.Rewards
        }

        /**
         *
         * Creates a [FragmentNavigator.Extras] in order to animate the shared element transitions
         * of the card and its image.
         *
         * @param sharedView [View] the shared view whose transition will be animated
         * @return a [FragmentNavigator.Extras] containing the transition names of the views to animate
         */
        fun sharedElementExtras(sharedView: View): FragmentNavigator.Extras {
            // Precondition: the tapped view has a View parent and a descendant with id image,
            // otherwise the cast or the !! throws.
            val images = sharedView.parent as View
            val container = sharedView.findViewById<View>(R.id.image)!!
            // The names are set on the views themselves, and the destination must use the same
            // names, card_layout and image, for the shared-element transition to match.
            images.transitionName = "card_layout"
            container.transitionName = "image"
            return FragmentNavigator.Extras.Builder().apply {
                // Each view is registered under the transition name it was just given, first the
                // parent card and then the image.
                listOf(
                    (images to images.transitionName),
                    (container to container.transitionName)
                ).forEach {
                    addSharedElement(it.first, it.second)
                }
            }.build()
        }
    }
}
