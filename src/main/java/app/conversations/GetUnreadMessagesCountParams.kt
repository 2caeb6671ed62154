package app.conversations

/**
 * The parameter of [GetUnreadMessagesCountUseCase]: [onUnreadMessagesCountChange] is called with
 * the new unread count and whether the user has sent any message, each time a message arrives in
 * one of the user's conversations after the first count.
 */
class GetUnreadMessagesCountParams(
    val onUnreadMessagesCountChange: (Int, Boolean) -> Unit,
)
