/*
 * Fetches a reCAPTCHA token for the owner's action with the owner's application and site key: a
 * client is created, then asked to execute the action. Either step failing is logged and gives
 * null.
 */
package app.content.graphql

import android.app.Application
import app.stash.Logger2
import app.stash.simpleName
import com.google.android.recaptcha.Recaptcha
import kotlinx.coroutines.CoroutineScope

class RecaptchaTokenLambda(val owner: MagentoRepository, val action: MagentoRepository.ActionHolder) {
    public suspend fun invoke(scope: CoroutineScope): String? =
        owner.application.fetchRecaptchaToken(owner.siteKey, scope, action)

    private suspend fun Application.fetchRecaptchaToken(
        siteKey: String,
        scope: CoroutineScope,
        action: MagentoRepository.ActionHolder,
    ): String? {
        val client =
            Recaptcha.getClient(this, siteKey).getOrElse {
                // This return leaves fetchRecaptchaToken itself, so execute never runs without a
                // client.
                Logger2.logError(scope.simpleName(), "Recaptcha client init failed", it)
                return null
            }
        return client.execute(action.recaptchaAction).getOrElse {
            Logger2.logError(scope.simpleName(), "Fetching recaptcha token failed", it)
            return null
        }
    }
}
