/*
 * Koin module giving fresh About, Title and Status view models per injection, plus one
 * LiveDataPrimer from CoreDI, created on first request.
 */
package app.di13

import app.ui.LiveDataPrimer
import app.ui2.AboutViewModel
import app.ui2.StatusViewModel
import app.ui2.TitleViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val ServiceModule = module {

    factoryOf(::AboutViewModel)
    factoryOf(::TitleViewModel)
    factoryOf(::StatusViewModel)

    single<LiveDataPrimer>(createdAtStart = false) { CoreDI.liveDataPrimer }
}
