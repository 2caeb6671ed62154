/*
 * Loads one store by its id and copies its title, image URL and link into the view model's link
 * preview.
 */
package app.conversation

import address.regions.Either
import app.store3.LinkPreviewModel

class FetchStoreDetails(
  private val service: ConversationViewModel,
  private val storeId: String
) {
  suspend operator fun invoke() {
    // A Left result is dropped without logging, so the earlier link preview stays unchanged.
    when (val response = service.conversationStore.fetch(storeId)) {
      is Either.Left -> Unit
      is Either.Right -> {
        val result = response.value
        service.linkPreview.value = LinkPreviewModel(
          title = result.title,
          imageUrl = result.imageUrl,
          url = result.link
        )
      }
    }
  }
}
