/*
 * A second dual-purpose observer, chosen by switchCaseCount. Case 0 receives a nullable FeedState
 * for the home feed fragment and updates the unread counter and the store check-ins card. Any
 * other count receives an Either result for a store check-in view model and folds it. Errors go to
 * HomeFeedCallbackHandler's error branch and items go to ActivityDetailsHandler.
 */
package feed.navigation

import android.view.View
import com.galdatec.hatch.feed.presentation.HomeFeedFragment
import app.commerce.StoreCheckinViewModel
import app.commerce.ActivityDetailsHandler
import app.feed3.FeedState
import app.catalog.ActivityDetailItem
import address.regions.AppError
import address.regions.Either
import app.ui.toggle.ChatBoxAnimator

class HomeFeedSwitchObserver(
  val instance: Any, val switchCaseCount: Int
) : Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
    when (switchCaseCount) {
      0 -> {
        val msg = value as FeedState?
        val fragment = instance as HomeFeedFragment
        fragment.viewModel.feedViewModel.storeList.value = fragment.viewModel.feedItems()
        if (msg != null) {
          // The counter box shows only for a positive unread count. The text is updated
          // regardless, so 0 writes "0" into a hidden box.
          fragment.binding.storeCheckins.unreadMessagesCounterBox.visibility =
              if (msg.unreadCount > 0) View.VISIBLE else View.GONE
          fragment.binding.storeCheckins.unreadMessagesCounter.text =
              msg.unreadCount.toString()
        }
        // While the favorite-store bar is showing, the check-ins card keeps the state
        // HomeFeedStateObserver gave it: no visibility change, no listeners set and no animation.
        if (fragment.binding.searchBar.root.visibility == View.VISIBLE) {
          return
        }

        // A null state hides the card.
        fragment.binding.storeCheckins.root.visibility =
            if (msg == null) View.GONE else View.VISIBLE
        fragment.binding.storeCheckins.root.setOnClickListener(
            StoreCheckinsClickListener(fragment)
        )
        fragment.binding.storeCheckins.myFavoriteStoreChatButton.setOnClickListener(
            StoreCheckinsChatClickListener(fragment)
        )
        if (msg != null && msg.unreadCount != 0) {
          ChatBoxAnimator.animateChatBox(
              fragment.binding.storeCheckins.myFavoriteStoreChatButton,
              fragment.binding.storeCheckins.unreadMessagesCounter
          )
        }
      }

      else -> {
        val result = value as Either<AppError, ActivityDetailItem>
        val viewModel = instance as StoreCheckinViewModel
        // Index 1 makes HomeFeedCallbackHandler take its AppError branch.
        result.fold(
            HomeFeedCallbackHandler(viewModel, 1),
            ActivityDetailsHandler(viewModel)
        )
      }
    }
  }
}
