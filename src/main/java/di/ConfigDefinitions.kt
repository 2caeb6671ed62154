package di

import app.activities.RewardsViewModel
import app.host.AnalyticsTracker
import org.koin.core.qualifier.named
import org.koin.dsl.module

val appConfigModule = module {
    single {
        AnalyticsTracker(
            get(), get(named("4702")), get()
        )
    }
    // Reads RewardsViewModel.instance again on each resolution.
    factory { RewardsViewModel.instance }
}
