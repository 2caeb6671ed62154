package di

import app.activities.RewardsViewModel
import app.host.AnalyticsTracker
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val appConfigModule = module {
    single {
        AnalyticsTracker(
            get(), get(named("4702")), get()
        )
    }
    // Hands out the RewardsViewModel object on each resolution.
    factory { RewardsViewModel }
}

/**
 * Definition keyed by kind, as app.di6.AppModule registers it: kind 2 hands out the
 * RewardsViewModel object.
 */
class ConfigDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = RewardsViewModel
}
