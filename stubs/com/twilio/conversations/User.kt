// Stands for com.twilio.conversations.User and Users of the Twilio Conversations SDK (not served
// here): the chat users (by identity), kept in memory by the stand-in service.
package com.twilio.conversations

import com.twilio.conversations.internal.ConversationsService

class User internal constructor(val identity: String) {
    var friendlyName: String = identity
        internal set
    var attributes: Attributes = Attributes.DEFAULT
        internal set

    fun setFriendlyName(friendlyName: String, listener: StatusListener) {
        this.friendlyName = friendlyName
        ConversationsService.userUpdated(this, UpdateReason.FRIENDLY_NAME)
        listener.onSuccess()
    }

    enum class UpdateReason { FRIENDLY_NAME, ATTRIBUTES, REACHABILITY_ONLINE, REACHABILITY_NOTIFIABLE }
}

class Users internal constructor(private val client: ConversationsClient) {
    internal val subscribed = LinkedHashSet<String>()

    val myUser: User get() = ConversationsService.user(client.myIdentity)

    val subscribedUsers: List<User> get() = synchronized(subscribed) { subscribed.map(ConversationsService::user) }

    /** Gives the user of that identity and sends this client its updates from now on. */
    fun getAndSubscribeUser(identity: String, listener: CallbackListener<User>) {
        val user = ConversationsService.user(identity)
        val added = synchronized(subscribed) { subscribed.add(identity) }
        listener.onSuccess(user)
        if (added) client.notifyListeners { it.onUserSubscribed(user) }
    }
}
