/*
 * Updates the home feed header when the favorite-store item changes. It first refreshes the feed's
 * store list. A null item hides the favorite-store bar and may prompt the user to pick a store;
 * any other item fills the bar and shows it in place of the store check-ins card.
 * HomeFeedSwitchObserver checks this bar's visibility and leaves the check-ins card alone while
 * the bar is visible.
 */
package feed.navigation

import android.view.View
import com.galdatec.hatch.feed.presentation.HomeFeedFragment
import com.galdatec.hatch.myzumiezstore.ui.view.SetMyStorePromptFragment
import app.feed3.MyFavoriteStoreFeedItem
import app.feed.spec.MyFavoriteStoreFeedItemSpec
import app.ui.toggle.ChatBoxAnimator

class HomeFeedStateObserver(
  val fragment: HomeFeedFragment
) : Function1<MyFavoriteStoreFeedItem?, Unit> {
  override fun invoke(item: MyFavoriteStoreFeedItem?) {
    fragment.viewModel.feedViewModel.storeList.value = fragment.viewModel.feedItems()
    if (item == null) {
      // No favorite store: hide its card.
      fragment.binding.searchBar.root.visibility = View.GONE
      // A user who has chosen none is asked, once, to choose one.
      if (fragment.viewModel.storeInfo.memberStoreId.isNullOrEmpty()) SetMyStorePromptFragment.askOnce(fragment.binding.root)
    } else {
      // Hiding the check-ins card here keeps only one of the two headers on screen.
      fragment.binding.storeCheckins.root.visibility = View.GONE
      fragment.binding.searchBar.setStore(item)
      fragment.binding.searchBar.root.visibility = View.VISIBLE
      // The colors are copied from the current ones with an open or closed color id and the
      // visibility of the unread indicator. When no colors are set yet, null is passed on.
      fragment.binding.searchBar.setColors(
          fragment.binding.searchBar.colors
              ?.let {
                MyFavoriteStoreFeedItemSpec.copy(
                    it,
                    if (item.isOpen) 2131099838 else 2131099716,
                    if (item.unreadMessagesCount != 0) View.VISIBLE else View.GONE
                )
              })
      // Both listeners are set again on each emission and replace the previous ones.
      fragment.binding.searchBar.myFavoriteStoreChatButton.setOnClickListener(
          FavoriteStoreChatClickListener(fragment)
      )
      fragment.binding.searchBar.storeInfoButton.setOnClickListener(
          FavoriteStoreInfoClickListener(fragment)
      )
      // The chat button is animated only when there are unread messages.
      if (item.unreadMessagesCount != 0) {
        ChatBoxAnimator.animateChatBox(
            fragment.binding.searchBar.myFavoriteStoreChatButton,
            fragment.binding.searchBar.unreadMessagesCounter
        )
      }
    }
  }
}
