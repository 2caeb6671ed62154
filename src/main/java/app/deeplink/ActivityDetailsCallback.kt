/*
 * Handles one callback value in two ways, chosen by an integer kind. With kind 0 the target is a
 * MainFragment and the value is message text: the message box fades out over 600 ms, and a
 * deferred task then runs a fade-in action that carries the new text. With any other kind the
 * target is an EarnDetailViewModel and the value is a loaded ActivityDetailItem. The item's earn
 * category then decides one of two outcomes. Either a one-shot navigation event is posted to an
 * item view or item enter destination, or the view model's own detail state is filled in.
 */
package app.deeplink

import android.util.Log
import androidx.navigation.NavOptions
import app.catalog.ActivityDetailItem
import app.commerce.EarnDetailViewModel
import app.stash.Logger2
import app.stash.simpleName
import app.ui.DeferredTask
import app.ui.FadeInTextAction
import app.ui.OneShotEvent
import com.galdatec.hatch.R
import com.galdatec.hatch.presentation.MainFragment
import com.galdatec.hatch.uicommon.navigation.MainScreenLink
import feed.items.ActivityCategory2
import feed.navigation.ItemEnterDestination
import feed.navigation.ItemViewDestination
import app.ui.NavigationTarget

/**
 * The casts in invoke are unchecked, so the target and value types must match the kind given at
 * construction. A mismatch makes invoke throw ClassCastException.
 */
class ActivityDetailsCallback(private val target: Any, private val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val message = value as String
                val binding = (target as MainFragment).binding
                val messageBox = binding.includedBinding.messageBox
                val endAction = FadeInTextAction(messageBox, message)
                messageBox.animate().run {
                    // The end action that wraps FadeInTextAction is set on this same animator, so
                    // it runs only after the fade to alpha 0 has finished.
                    alpha(0.0f).duration = 600L
                    withEndAction(DeferredTask(0, messageBox, endAction))
                }
            }
            else -> {
                val item = value as ActivityDetailItem
                with(target as EarnDetailViewModel) {
                    // Loading is cleared before the category branch, so every path clears the
                    // loading flag, including the ones that navigate away.
                    loadingVisible.set(false)
                    Logger2.logInfo(this.simpleName(), "Activity details retrieved")
                    when (item.earnCategory) {
                        is ActivityCategory2.ItemView -> {
                            // Both navigation branches pop back to homeScreen but keep it
                            // (inclusive is false), and give HomeFeed as the source link. The
                            // image is the first image link, or null when the list is empty.
                            navigationEvent.value = OneShotEvent(
                                NavigationTarget.CartNavigation(
                                    ItemViewDestination(
                                        corporateActivityId = item.activityId,
                                        imageUrl = item.imageLinks.firstOrNull(),
                                        parentNavDest = MainScreenLink.Home.HomeFeed.toString(),
                                    ),
                                    NavOptions.Builder()
                                        .setPopUpTo(R.id.homeScreen, false)
                                        .build(),
                                ),
                            )
                        }
                        is ActivityCategory2.ItemEnter -> {
                            navigationEvent.value = OneShotEvent(
                                NavigationTarget.CartNavigation(
                                    ItemEnterDestination(
                                        itemId = item.activityId,
                                        itemImageUrl = item.imageLinks.firstOrNull(),
                                        sourceScreenLinkUri = MainScreenLink.Home.HomeFeed.toString(),
                                    ),
                                    NavOptions.Builder()
                                        .setPopUpTo(R.id.homeScreen, false)
                                        .build(),
                                ),
                            )
                        }
                        else -> {
                            // Only categories other than ItemView and ItemEnter stay on this
                            // screen. The image URL is set only when at least one link exists, so
                            // an empty list leaves the previous URL in place.
                            uiState.value = item
                            item.imageLinks.firstOrNull().let {
                                if (it != null) {
                                    itemImageUrl.set(it)
                                }
                            }
                            favoriteState.isFavorite.set(item.isFavorite)
                        }
                    }
                }
            }
        }
    }

}
