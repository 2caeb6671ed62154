/*
 * Maps conversations and messages from the conversations SDK into UI models. Both loaders fetch up
 * to 999 recent messages per conversation through MessageRepository, convert each one with
 * toMessageDto and sort the result. buildConversationDto also attaches a store code from
 * getStoreId. Link data is read from each message's JSON attributes, and unreadable link data
 * becomes null or an empty list rather than an error.
 */
package app.conversation.mapping

import android.text.TextUtils
import app.chat.MessageRepository
import app.store3.ChatUser
import app.store3.ConversationUiModel
import app.store3.LinkPreviewModel
import app.store3.MessageUiModel
import com.twilio.conversations.Conversation
import com.twilio.conversations.Message
import org.json.JSONException

object ConversationMapper {
/**
 * Conversations are fetched one after another. A null result from the repository counts as no
 * messages, and the merged list is ordered by SortedMessageComparator.
 */
suspend fun loadSortedMessages(
	currentIdentity: String,
	conversations: List<Conversation>
): List<MessageUiModel> {
	val eventsList = conversations.map { conversation ->
		val messages = MessageRepository.getLastMessages(conversation, 999)
		messages
	}
	val sorted = eventsList.flatMap { list ->
		list ?: emptyList()
	}.map { toMessageDto(it, currentIdentity) }.asSequence().sortedWith(SortedMessageComparator()).toList()

	return sorted
}

// The first store id attribute found wins; numeric or "z"-prefixed ids get the "us" prefix.
fun getStoreId(conversation: Conversation): String {
	// Keys are visited in the attribute object's iteration order, so when both "store_id" and
	// "storeId" exist, whichever comes first decides the result. With neither key, or no attribute
	// object, control reaches the final return.
	conversation.attributes.jsonObject?.keys()?.let { iterator ->
		while (iterator.hasNext()) {
			val jsonKey = iterator.next()
			// Under "store_id", "123" becomes "us123" and "AB12" becomes "ab12".
			if (jsonKey == "store_id") {
				conversation.attributes.jsonObject?.getString("store_id")?.let { attributeValue ->

					return if (TextUtils.isDigitsOnly(attributeValue)) {
						"us" + attributeValue
					} else {
						attributeValue.lowercase()
					}
				}
			}
			// For example, "z45" becomes "us45" and "ABC" becomes "abc". The part after "z" keeps
			// its case.
			if (jsonKey == "storeId") {
				conversation.attributes.jsonObject?.getString("storeId")?.let { attributeValue ->
					return if(attributeValue.startsWith("z")) {
						"us" + attributeValue.removePrefix("z")
					} else {
						attributeValue.lowercase()
					}
				}
			}
		}
	}
	return ""
}

/**
 * extraMessages are sorted together with the fetched messages by MessageUiModelComparator, not
 * simply added at the end.
 */
suspend fun buildConversationDto(
	conversation: Conversation,
	currentIdentity: String,
	friendlyName: String,
	extraMessages: List<MessageUiModel>?
): ConversationUiModel {
	val messages = mutableListOf<MessageUiModel>()
	MessageRepository.getLastMessages(conversation, 999)?.forEach { message ->
		messages.add(toMessageDto(message, currentIdentity))
	}
	extraMessages?.let {
		messages.addAll(it)
	}
	return ConversationUiModel(
		id = conversation.sid,
		storeName = friendlyName,
		messages = messages.sortedWith(MessageUiModelComparator()),
		storeCode = getStoreId(conversation)
	)

}

/**
 * isOurMessage is true only when the sender's identity equals currentIdentity exactly.
 */
fun toMessageDto(message: Message, currentIdentity: String): MessageUiModel {
	return MessageUiModel(
		id = message.sid,
		content = message.body.orEmpty(),
		sender = ChatUser(
			id = message.participant.sid,
			displayName = message.participant.identity
		),
		timestamp = message.dateCreatedAsDate.time,
		isOurMessage = message.participant.identity == currentIdentity,
		linkPreview = try {
			// getJSONObject and getString throw on a missing key, so an absent linksData, an
			// absent linkPreview or any missing preview field all give a null preview.
			val attributes = message.attributes.jsonObject?.getJSONObject("linksData")
			attributes?.let { it ->
				val linkPreview = it.getJSONObject("linkPreview")
				linkPreview?.let {
					LinkPreviewModel(
						title = it.getString("linkPreviewTitle"),
						url = it.getString("linkPreviewUrl"),
						imageUrl = it.getString("linkPreviewImageUrl")
					)
				}
			}
		} catch (e: JSONException) {
			null
		},
		allLinks = try {
			// A missing linksData leaves allLinks null, while a linksData without a readable
			// allLinksIndexes array gives an empty list.
			message.attributes.jsonObject?.getJSONObject("linksData")
		} catch (e: JSONException) {
			null
		}?.let {
			try {
				val jsonArray = it.getJSONArray("allLinksIndexes")
				jsonArray?.let {
					if (it.length() == 0) {
						emptyList<Pair<Int, Int>>()
					} else {
						val allLinksIndexesList = mutableListOf<Pair<Int, Int>>()
						for (i in 0 until it.length()) {
							// A non-object entry or a missing index key throws, and the catch then
							// drops every pair read so far in favour of an empty list.
							val currentObject = it.getJSONObject(i)
							val linkStartIndex = currentObject.getInt("linkStartIndex")
							val linkEndIndex = currentObject.getInt("linkEndIndex")
							allLinksIndexesList.add(linkStartIndex to linkEndIndex)
						}
						// Duplicates are dropped and first-seen order is kept, so
						// (0,5),(0,5),(10,15) gives (0,5),(10,15).
						allLinksIndexesList.distinct()
					}
				}
			} catch (e: JSONException) {
				emptyList<Pair<Int, Int>>()
			}
		}
	)
}
}
