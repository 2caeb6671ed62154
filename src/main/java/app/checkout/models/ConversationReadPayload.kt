/*
 * Holds a conversation sid and an optional message sid, and builds equality, hash and text from
 * both.
 */
package app.checkout.models

import com.apollographql.apollo3.api.Optional as Input

class ConversationReadPayload(
  val conversationSid: String,
  val messageSid: Input<String?>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConversationReadPayload) return false
    if (conversationSid != other.conversationSid) return false
    // Input here is Apollo's Optional, so an absent messageSid and one present with a null value
    // count as different, and two instances with them are unequal.
    if (messageSid != other.messageSid) return false
    return true
  }

  override fun hashCode(): Int {
    var result = conversationSid.hashCode()
    result = 31 * result + messageSid.hashCode()
    return result
  }


  override fun toString(): String {
    return "ConversationReadPayload(conversationSid=$conversationSid, messageSid=$messageSid)"
  }
}
