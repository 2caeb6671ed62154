/*
 * Builds an app deep-link Uri from a Bundle of extras, wrapped in Either so callers get
 * AppError.Unexpected instead of null when no link can be made. A "type" key takes priority: its
 * value picks the link target, and the "id" extra supplies the sid. "conversation_sid" is
 * consulted only when "type" is absent. fetch simply forwards to parseDeepLink, so running the
 * task gives the same result.
 */
package address.regions

import android.net.Uri
import android.os.Bundle
import app.stash.Logger2
import app.stash.simpleName
import com.galdatec.hatch.uicommon.navigation.NavigationLinks

class DeepLinkParser: AsyncTask<Uri, Bundle>() {

    fun parseDeepLink(extras : Bundle) : Either<AppError, Uri> {
        var deepLinkUri: Uri? = null
        // Because let is inline, the return below exits parseDeepLink. A Bundle with "type"
        // therefore never reaches the conversation check, even when its type is unknown or its id
        // is missing.
        extras.takeIf { it.containsKey("type") }?.let {
            val type = extras.getString("type")
            when (type) {
                "activity" -> {
                    val activitySid = extras.getString("id")
                    if (activitySid != null) {
                        deepLinkUri = NavigationLinks.buildUri(baseUri = Uri.parse("storeapp://activity"), sid = activitySid, appendBranchParams = false).build()
                    }
                }
                "reward" -> {
                    val rewardSid = extras.getString("id")
                    if (rewardSid != null) {
                        // Reward links add isGroupId=true on top of the sid.
                        deepLinkUri = NavigationLinks.buildUri(baseUri = Uri.parse("storeapp://reward"), sid = rewardSid, appendBranchParams = false).appendQueryParameter("isGroupId", true.toString()).build()
                    }
                }
                "store_checkin" -> {
                    val storeSid = extras.getString("id")
                    if (storeSid != null) {
                        // Unlike activity and reward links, both check-in links pass
                        // appendBranchParams = true.
                        deepLinkUri = NavigationLinks.buildUri(baseUri = Uri.parse("storeapp://storeCheckin"), sid = storeSid, appendBranchParams = true).build()
                    }
                }
                "event_checkin" -> {
                    val storeSid = extras.getString("id")
                    if (storeSid != null) {
                        deepLinkUri = NavigationLinks.buildUri(baseUri = Uri.parse("storeapp://eventCheckin"), sid = storeSid, appendBranchParams = true).build()
                    }
                }
                else -> {
                    Logger2.logInfo(extras.simpleName(), "Unexpected type: $type")
                }
            }
            return deepLinkUri?.let { Either.Right(it) } ?: Either.Left(AppError.Unexpected)
        }

        extras.takeIf { it.containsKey("conversation_sid") }?.let {
            val conversationSid = extras.getString("conversation_sid")!!
            return Either.Right(NavigationLinks.buildUri(baseUri = Uri.parse("storeapp://storeConversation"), sid = conversationSid, appendBranchParams = true).build())
        }

        return Either.Left(AppError.Unexpected)
    }

    override suspend fun fetch(params: Bundle): Either<AppError, Uri> = parseDeepLink(params)
}
