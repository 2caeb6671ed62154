/*
 * Koin factory chosen by kind: 0 builds a new ApolloHeaderInterceptor from OwnIdSettings. Any
 * other value resolves a UserSessionStore and MideLioCredentials, overwrites the credentials'
 * userToken and userKey from the store's shared preferences, and returns the store's userProfile.
 * A missing preference key sets that field to null.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.account.UserSessionStore
import app.host.OwnIdSettings
import app.network.headers.ApolloHeaderInterceptor
import midelio.auth.MideLioCredentials

public class UserSessionFactory(@JvmField val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, p: ParametersHolder): Any = when (kind) {
        0 -> ApolloHeaderInterceptor(scope.get(OwnIdSettings::class, null, null))
        // Loads the stored MideLio token and key into the credentials before handing out the profile.
        else -> scope.get<UserSessionStore>(UserSessionStore::class, null, null).also { scope.get<MideLioCredentials>(MideLioCredentials::class, null, null).apply { userToken = it.preferenceHolder.sharedPreferences.getString("midelio_user_token", null); userKey = it.preferenceHolder.sharedPreferences.getString("midelio_user_key", null) } }.userProfile
    }
}
