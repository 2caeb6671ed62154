package feed.navigation

/**
 * The screen three fragments above the home feed that shows the store chat, when it is one:
 * once the feed has loaded for a signed-in user, HomeFeedCallbackHandler has it reset its chat
 * view. No screen of the app implements it yet, so nothing is reset.
 */
interface MessagesFragment {
    fun resetChatView()
}
