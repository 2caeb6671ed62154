/*
 * Shares one RetryQueue across the container but hands out a fresh StashState on every request.
 */
package app.di5

import app.checkin2.RetryQueue
import app.stash.StashState
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val HatchDefinitions = module {
    singleOf(::RetryQueue)

    factoryOf(::StashState)
}
