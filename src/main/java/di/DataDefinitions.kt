package di

import app.data.ProfileRepository
import app.mapper.SessionMapper
import app.ui.AnalyticsEvents
import com.galdatec.hatch.AppEvents
import org.koin.dsl.module

val dataModule = module {
    // A new repository is built for each injection; the rest are shared.
    factory { ProfileRepository(get(), get()) }
    single { AnalyticsEvents(get()) }
    single { AppEvents() }
    single { SessionMapper() }
}
