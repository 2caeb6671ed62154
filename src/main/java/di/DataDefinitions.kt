/*
 * Declares Koin definitions for profile, analytics, event and session objects, plus a keyed
 * definition whose invoke builds a new PromoMapper whatever its kind.
 */
package di

import app.data.ProfileRepository
import app.mapper.SessionMapper
import app.ui.AnalyticsEvents
import com.galdatec.hatch.AppEvents
import org.koin.dsl.module
import app.mapper.PromoMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val dataModule = module {
    // A factory, so each request gets a new ProfileRepository, unlike the singletons below.
    factory { ProfileRepository(get(), get()) }
    single { AnalyticsEvents(get()) }
    single { AppEvents() }
    single { SessionMapper() }
}

/**
 * Definition keyed by kind, as app.di6.AppModule registers it: kind 2 builds a new PromoMapper.
 */
class DataDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = PromoMapper()
}
