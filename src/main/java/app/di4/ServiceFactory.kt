/*
 * Koin factory chosen by kind: 0 gives a CustomEventsApi built from GraphQlClient, UserProfile and
 * OwnIdSettings, and any other value gives a UserSessionStore built from PreferenceHolder,
 * PreferencesProvider and IdentityToDtoMapper. Each call builds a new object, and dependencies are
 * resolved unqualified.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.account.IdentityToDtoMapper
import app.account.UserSessionStore
import app.content.graphql.CustomEventsApi
import app.host.OwnIdSettings
import app.network.headers.GraphQlClient
import app.host.PreferenceHolder
import app.preferences.PreferencesProvider
import address.regions.UserProfile

public class ServiceFactory(@JvmField val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, p: ParametersHolder): Any = when (kind) {
        0 -> CustomEventsApi(scope.get(GraphQlClient::class, null, null), scope.get(UserProfile::class, null, null), scope.get(OwnIdSettings::class, null, null))
        else -> UserSessionStore(scope.get(PreferenceHolder::class, null, null), scope.get(PreferencesProvider::class, null, null), scope.get(IdentityToDtoMapper::class, null, null))
    }
}
