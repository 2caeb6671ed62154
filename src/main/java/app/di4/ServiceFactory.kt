package app.di4

import app.account.IdentityToDtoMapper
import app.account.UserSessionStore
import app.content.graphql.CustomEventsApi
import app.host.OwnIdSettings
import app.network.headers.GraphQlClient
import app.preferences.PreferenceHolder
import app.preferences.PreferencesProvider
import address.regions.UserProfile

public class ServiceFactory(@JvmField val kind: Int) : (df.a_2, af.a_2) -> Any {
    /**
     * kind chooses the product: 0 builds CustomEventsApi and every other value, negatives
     * included, builds UserSessionStore. Each call makes a new instance.
     */
    override fun invoke(scope: df.a_2, p: af.a_2): Any = when (kind) {
        0 -> CustomEventsApi(scope.b(null, null, GraphQlClient::class), scope.b(null, null, UserProfile::class), scope.b(null, null, OwnIdSettings::class))
        else -> UserSessionStore(scope.b(null, null, PreferenceHolder::class), scope.b(null, null, PreferencesProvider::class), scope.b(null, null, IdentityToDtoMapper::class))
    }
}
