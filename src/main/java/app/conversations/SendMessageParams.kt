/*
 * Inputs for sending a message: its text, the target conversation sid, an optional link preview
 * and a list of integer pairs for its links.
 */
package app.conversations

import app.store3.LinkPreviewModel

data class SendMessageParams(
    val message: String,
    val conversationSid: String,
    val linkPreview: LinkPreviewModel?,
    val allLinks: List<Pair<Int, Int>>,
)
