/*
 * Describes one chat message for display, with sender, time and optional link data.
 */
package app.store3

data class MessageUiModel(
    val id: String,
    val content: String,
    val sender: ChatUser,
    val timestamp: Long,
    val isOurMessage: Boolean,
    val linkPreview: LinkPreviewModel?,
    val allLinks: List<Pair<Int, Int>>?
)
