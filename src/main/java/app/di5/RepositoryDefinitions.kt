/*
 * Provides one shared ActivityRepository, and a new AppContext per request with one Koin-resolved
 * argument.
 */
package app.di5

import app.activity.ActivityRepository
import app.stash.AppContext
import org.koin.dsl.module

val RepositoryDefinitions = module {
    single { ActivityRepository() }

    factory { AppContext(get()) }
}
