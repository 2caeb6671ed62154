/*
 * Builds one of three objects for dependency injection from the integer code given at
 * construction. Code 0 resolves a Context, a ChatApi and a UserSessionStore from the Koin scope
 * and makes a TwilioClientInitializer. Code 1 makes a NearbyChecker, and any other code makes a
 * LiveDataPrimer; the parameters holder is never read.
 */
package app.di.core

import android.content.Context
import app.account.UserSessionStore
import app.chat.TwilioClientInitializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.nearby.NearbyChecker
import app.network.api.ChatApi
import app.ui.LiveDataPrimer

class CoreDefinitionFactory(private val type: Int) :
    Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (type) {
            0 -> TwilioClientInitializer(
                scope.get(Context::class, null, null), scope.get(ChatApi::class, null, null),
                scope.get(UserSessionStore::class, null, null)
            )
            1 -> NearbyChecker.create("YTRqemdrb2FxNHAxcnM=")
            else -> LiveDataPrimer()
        }
    }

}
