// Stands for the SDK's reading of a Twilio access token (part of the Twilio Conversations SDK, not
// served here): a JWT whose payload holds grants.identity and exp (seconds since 1970).
package com.twilio.conversations.internal

import com.twilio.util.ErrorInfo
import com.twilio.util.ErrorReason
import com.twilio.util.TwilioException
import org.json.JSONObject
import java.util.Base64

internal class AccessToken(val identity: String, val expiresAt: Long) {
    companion object {
        /** Reads the token; blank, unreadable, without identity or expired throws TwilioException. */
        fun parse(token: String): AccessToken {
            if (token.isBlank()) throw invalid("Access token is empty")
            val parts = token.trim().split('.')
            if (parts.size != 3) throw invalid("Access token is not a JWT")
            val payload = try {
                JSONObject(String(Base64.getUrlDecoder().decode(parts[1].trimEnd('=')), Charsets.UTF_8))
            } catch (e: Exception) {
                throw invalid("Access token payload is unreadable")
            }
            val identity = payload.optJSONObject("grants")?.optString("identity").orEmpty()
            if (identity.isBlank()) throw invalid("Access token has no identity")
            val expiresAt = payload.optLong("exp", 0L) * 1000
            if (expiresAt <= System.currentTimeMillis()) {
                throw TwilioException(ErrorInfo(ErrorReason.TokenExpired, 401, 20104, "Access token expired"))
            }
            return AccessToken(identity, expiresAt)
        }

        private fun invalid(message: String) = TwilioException(ErrorInfo(ErrorReason.TokenInvalid, 401, 20101, message))
    }
}
