package feed.navigation

import android.view.View
import com.galdatec.hatch.feed.presentation.HomeFeedFragment
import app.feed3.MyFavoriteStoreFeedItem
import app.ui.toggle.ChatBoxAnimator

/**
 * Feed items are refreshed on every emission. A null item hides the favorite-store card; otherwise
 * the card is filled and shown.
 */
class HomeFeedStateObserver(
  val fragment: HomeFeedFragment
) : Function1<MyFavoriteStoreFeedItem?, Unit> {
  override fun invoke(item: MyFavoriteStoreFeedItem?) {
    fragment.viewModel.stateHolder.setItems(fragment.viewModel.feedItems())
    if (item == null) {
      // No favorite store: hide its card.
      fragment.binding.myFavoriteStore.root.visibility = View.GONE
    } else {
      // The favorite-store card and the check-ins card are never shown together, so showing this
      // card hides check-ins.
      fragment.binding.storeCheckins.root.visibility = View.GONE
      fragment.binding.myFavoriteStore.store = item
      fragment.binding.myFavoriteStore.root.visibility = View.VISIBLE
      // colors is updated only if it is already set. The unread counter shows for any non-zero
      // count.
      fragment.binding.myFavoriteStore.colors =
          fragment.binding.myFavoriteStore.colors
              ?.copy(
                  statusColor = if (item.isOpen) 2131099838 else 2131099716,
                  unreadCounterVisibility =
                      if (item.unreadMessagesCount != 0) View.VISIBLE else View.GONE
              )
      fragment.binding.myFavoriteStore.myFavoriteStoreChatButton.setOnClickListener(
          FavoriteStoreChatClickListener(fragment)
      )
      fragment.binding.myFavoriteStore.storeInfoButton.setOnClickListener(
          FavoriteStoreInfoClickListener(fragment)
      )
      // Listeners are re-set on every emission. The animation runs only when there are unread
      // messages.
      if (item.unreadMessagesCount != 0) {
        ChatBoxAnimator.animate(
            fragment.binding.myFavoriteStore.myFavoriteStoreChatButton,
            fragment.binding.myFavoriteStore.unreadMessagesCounter
        )
      }
    }
  }
}
