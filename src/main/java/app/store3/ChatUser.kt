/*
 * Holds a chat participant's identifier and the name shown for them.
 */
package app.store3

data class ChatUser(
    val id: String,
    val displayName: String
)
