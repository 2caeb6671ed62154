package app.di5

import android.content.SharedPreferences
import app.activities.ActivityStore
import app.stash.StashStore
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val PreferenceDefinitions = module {
    single {
        // The qualifier must match the name used where the SharedPreferences are defined, or
        // creation fails on first use.
        StashStore(get<SharedPreferences>(named("defaultSharedPreferences")))
    }

    singleOf(::ActivityStore)

}
