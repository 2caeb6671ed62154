package app.backend

/**
 * Whether the store's chat (check-in) is on: the Boolean under `stores/{storeId}/chat_enabled`;
 * false when there is none.
 */
class ChatStateLambda(
    private val storeId: String
) {
    suspend fun execute(): Boolean = ValueEventAwaiter.awaitListener(
        UserDataManager.ClientProvider.getClient().child("stores/$storeId/chat_enabled")
    ).getValue(Boolean::class.java) == true
}
