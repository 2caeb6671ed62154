/*
 * Holds a conversation's messages and store details for display; storeCode may be null.
 */
package app.store3

data class ConversationUiModel(
    val id: String,
    val messages: List<MessageUiModel>,
    val storeName: String,
    val storeCode: String?,
)
