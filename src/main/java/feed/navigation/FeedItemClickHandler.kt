/*
 * Turns a tapped feed item into a navigation event. The item's type picks one of three destination
 * builders. When one matches, the selection is tracked and the destination is posted, wrapped in a
 * one-shot event, to the LiveData passed in. Item types outside the three produce neither tracking
 * nor an event.
 */
package feed.navigation

import android.net.Uri
import android.view.View
import app.feed4.CarouselChildFeedItem
import app.feed3.FeedItem
import app.feed3.FeedItemType
import app.feed.helpers.SelectContentTracker
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import com.galdatec.hatch.uicommon.navigation.NavigationUris

class FeedItemClickHandler(
  resultLiveData: MutableLiveData<OneShotEvent<NavigationTarget>>,
  sourceUri: Uri?,
  screenName: String,
) : SelectContentTracker() {
  val resultLiveData: MutableLiveData<OneShotEvent<NavigationTarget>> = resultLiveData
  val sourceUri: Uri? = sourceUri
  val screenName: String = screenName

  override fun onItemSelected(view: View, item: FeedItem, position: Int) {
    // Every branch falls back to the default source URI when sourceUri is null.
    val destination: NavDirections? =
        when (item.type) {
          // Product group and SKU are null unless the item is a carousel child. Mask 928 (0x3A0)
          // leaves bit 0x40 clear, so the back button shows. It sets bits 0x20, 0x80 and 0x100, so
          // the enter transition is off and product name and link are stored as null.
          FeedItemType.COMMERCE_CARD ->
              ItemDetailsDestination(
                  item.id,
                  (item as? CarouselChildFeedItem)?.productGroup,
                  (item as? CarouselChildFeedItem)?.productSku,
                  null,
                  sourceUri?.toString() ?: NavigationUris.defaultSourceUri.toString(),
                  null,
                  null,
                  928
              )

          // Mask 48 (0x30) leaves bit 8 clear and sets bit 0x20: the back button shows and the
          // enter transition is off. The image URL is left null.
          FeedItemType.EARN_CARD ->
              ItemPreviewDestination(
                  48,
                  item.id,
                  null,
                  sourceUri?.toString() ?: NavigationUris.defaultSourceUri.toString()
              )

          FeedItemType.ItemDetail ->
              ItemSummaryDestination(
                  48,
                  item.id,
                  null,
                  sourceUri?.toString() ?: NavigationUris.defaultSourceUri.toString()
              )

          else -> null
        }

    if (destination != null) {
      // Tracking runs before the event is posted. setValue delivers the event synchronously and
      // must be called on the main thread.
      SelectContentTracker.trackSelectContent(item, position, screenName)
      resultLiveData.setValue(OneShotEvent(NavigationTarget.CartNavigation(destination)))
    }
  }
}
