/*
 * Koin factory: each request builds a new CheckinViewModel from supplied Params plus four injected
 * dependencies.
 */
package app.di3

import app.checkin.CheckinViewModel
import org.koin.dsl.module

val dependencyModule = module {
    factory<CheckinViewModel> { (params: CheckinViewModel.Params) ->
        CheckinViewModel(params, get(), get(), get(), get())
    }
}
