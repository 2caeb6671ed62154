/*
 * Declares one shared ActivityCache and one AppTracker, with their constructor arguments resolved
 * by Koin.
 */
package app.di5

import app.activity.ActivityCache
import app.analytics.AppTracker
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val CoreDefinitions = module {
    singleOf(::ActivityCache)

    singleOf(::AppTracker)
}
