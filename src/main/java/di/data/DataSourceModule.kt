package di.data

import app.di8.ContextPreferencesDefinition
import app.di8.KeyValueDefinition
import app.di8.ProfileDefinition
import app.di8.SettingsDefinition
import app.feed.viewmodel.EditProfileViewModel
import app.feed.viewmodel.EditProfileViewModel2
import app.feed.viewmodel.FeedViewModel
import app.feed.viewmodel.RouteViewModel
import di.loader.ModuleLoader
import kotlin.reflect.KClass

class DataSourceModule : (Ze.a_2) -> Unit {
    override fun invoke(module: Ze.a_2) {
        // All four bindings share this kind, the empty secondary type list and this scope
        // qualifier, and pass null as the third argument.
        val kind = We.d_2.Factory
        val secondaryTypes = emptyList<KClass<*>>()
        val scopeQualifier = cf.d_2.e
        module.a(Xe.a_2(We.a_2(scopeQualifier, EditProfileViewModel::class, null, ContextPreferencesDefinition(1), kind, secondaryTypes), 0))
        module.a(Xe.a_2(We.a_2(scopeQualifier, FeedViewModel::class, null, ProfileDefinition(1), kind, secondaryTypes), 0))
        module.a(Xe.a_2(We.a_2(scopeQualifier, EditProfileViewModel2::class, null, SettingsDefinition(1), kind, secondaryTypes), 0))
        // RouteViewModel goes through ModuleLoader.registerFactory with the module instead of
        // module.a, unlike the three bindings above.
        ModuleLoader.registerFactory(We.a_2(scopeQualifier, RouteViewModel::class, null, KeyValueDefinition(1), kind, secondaryTypes), module)
    }

}
