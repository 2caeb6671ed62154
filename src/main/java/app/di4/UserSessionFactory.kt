package app.di4

import app.account.UserSessionStore
import app.host.OwnIdSettings
import app.network.headers.ApolloHeaderInterceptor
import midelio.auth.MideLioCredentials

public class UserSessionFactory(@JvmField val kind: Int) : (df.a_2, af.a_2) -> Any {
    /**
     * If a preference key is missing, getString returns its null default, so userToken or userKey
     * is left null.
     */
    override fun invoke(scope: df.a_2, p: af.a_2): Any = when (kind) {
        0 -> ApolloHeaderInterceptor(scope.b(null, null, OwnIdSettings::class))
        // Loads the stored MideLio token and key into the credentials before handing out the profile.
        else -> scope.b<UserSessionStore>(null, null, UserSessionStore::class).also { scope.b<MideLioCredentials>(null, null, MideLioCredentials::class).apply { userToken = it.preferenceHolder.sharedPreferences.getString("midelio_user_token", null); userKey = it.preferenceHolder.sharedPreferences.getString("midelio_user_key", null) } }.userProfile
    }
}
