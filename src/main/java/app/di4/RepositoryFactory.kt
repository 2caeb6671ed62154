/*
 * Koin factory chosen by kind: 0 wraps the scope's ApiClient in a new ContentApiImpl, and any
 * other value builds an AccountRepository from four API definitions and the AnalyticsTracker.
 * Every dependency is resolved without a qualifier, so each type needs an unqualified definition
 * or resolution fails.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.account.AccountRepository
import app.content.graphql.ContentApiImpl
import app.host.AnalyticsTracker
import app.network.api.AccountApi
import app.network.api.HatchApi
import app.network.api.OrderApi
import app.network.api.ProfileApi
import app.network.headers.ApiClient

public class RepositoryFactory(@JvmField val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, p: ParametersHolder): Any = when (kind) {
        0 -> ContentApiImpl(scope.get(ApiClient::class, null, null))
        else -> AccountRepository(scope.get(HatchApi::class, null, null), scope.get(AccountApi::class, null, null), scope.get(OrderApi::class, null, null), scope.get(ProfileApi::class, null, null), scope.get(AnalyticsTracker::class, null, null))
    }
}
