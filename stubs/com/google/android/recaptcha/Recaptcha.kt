// Stands for the reCAPTCHA client com.google.android.recaptcha (recaptcha, not served): a plain
// stand-in of the anti-abuse service. A client is made for a non-blank site key; its tokens name
// the site key, the action and the time, and no server checks them.
package com.google.android.recaptcha

import android.app.Application
import java.util.Base64

/** An action that a token is asked for: [action] is its name. */
class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField val LOGIN = RecaptchaAction("login")
        @JvmField val SIGNUP = RecaptchaAction("signup")

        @JvmStatic
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}

/** Gives a token for an action. */
interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10000L): Result<String>
}

object Recaptcha {
    /** A client for [siteKey]; a blank key fails, as the service refuses an unknown key. */
    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10000L): Result<RecaptchaClient> {
        if (siteKey.isBlank()) return Result.failure(IllegalArgumentException("reCAPTCHA site key is blank"))
        return Result.success(object : RecaptchaClient {
            override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> {
                val text = "$siteKey:${action.action}:${System.currentTimeMillis()}"
                return Result.success(Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray()))
            }
        })
    }
}
