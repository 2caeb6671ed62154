package app.di4

import app.account.AccountRepository
import app.content.graphql.ContentApiImpl
import app.host.AnalyticsTracker
import app.network.api.AccountApi
import app.network.api.HatchApi
import app.network.api.OrderApi
import app.network.api.ProfileApi
import app.network.headers.ApiClient

public class RepositoryFactory(@JvmField val kind: Int) : (df.a_2, af.a_2) -> Any {
    /**
     * kind 0 builds ContentApiImpl from ApiClient. Any other value builds AccountRepository, whose
     * five arguments must stay in this constructor order.
     */
    override fun invoke(scope: df.a_2, p: af.a_2): Any = when (kind) {
        0 -> ContentApiImpl(scope.b(null, null, ApiClient::class))
        else -> AccountRepository(scope.b(null, null, HatchApi::class), scope.b(null, null, AccountApi::class), scope.b(null, null, OrderApi::class), scope.b(null, null, ProfileApi::class), scope.b(null, null, AnalyticsTracker::class))
    }
}
