/*
 * Supplies a shared StashStore backed by the SharedPreferences registered under the name
 * defaultSharedPreferences, and a shared ActivityStore. It also declares a definition function
 * that builds ProductItemMapper instances.
 */
package app.di5

import android.content.SharedPreferences
import app.activities.ActivityStore
import app.stash.StashStore
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.mapper.ProductItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PreferenceDefinitions = module {
    single {
        StashStore(get<SharedPreferences>(named("defaultSharedPreferences")))
    }

    singleOf(::ActivityStore)

}

/**
 * Definition keyed by kind, as app.di6.AppModule registers it: kind 1 builds a new
 * ProductItemMapper.
 */
class PreferencesDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Returns a new ProductItemMapper on every call; kind, scope and params are not read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ProductItemMapper()
}
