package app.conversation

import app.stash.Logger2
import app.stash.simpleName
import app.store3.ConversationUiModel
import com.uxcam.UXCam

/**
 * Requests a store conversation for the first loaded message, if any,
 * then reports the opening to UXCam.
 */
class OpenStoreConversation(private val service: ConversationViewModel, private val request: ConversationUiModel) {
  suspend operator fun invoke() {
    // With no loaded messages the store request is skipped, but the UXCam event below is still
    // sent.
    service.messages.value?.firstOrNull()?.let { conversation ->
      service.eventTracker.updateOrder(request.id, conversation.messageId())
    }
    val tracker = service.connectivity
    val properties = mapOf(
      "storeId" to (request.storeCode ?: ""),
    )
    // UXCam failures are only logged, never thrown.
    try {
      UXCam.logEvent("openStoreConversation", properties)
    } catch (e: Exception) {
      Logger2.logError(tracker.simpleName, "Sending uxcam event failed", e)
    }
  }
}
