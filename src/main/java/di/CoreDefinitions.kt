/*
 * Registers three Koin singletons; the user sync gets its two dependencies from the container.
 */
package di

import app.ui.AuthRepository
import app.mapper.AvailabilityMapper
import app.breadcrumb.NewRelicUserSync
import org.koin.dsl.module

val coreModule = module {
    single { AvailabilityMapper() }
    single { AuthRepository() }
    single { NewRelicUserSync(get(), get()) }
}
