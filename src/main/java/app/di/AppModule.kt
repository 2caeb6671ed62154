package app.di

import app.modules.ModuleLoader
import app.storelocator.FeedViewModel
import app.storelocator.ScreenViewModel
import app.storelocator.StoreDetailViewModel
import app.storelocator.StoreDetailsViewModel
import app.storelocator.StoreLocatorViewModel
import app.storelocator.StoreSelectionViewModel
import kotlin.reflect.KClass

/**
 * Every definition below shares the same kind, scope qualifier, null qualifier and empty secondary
 * types. Only the class and its factory differ.
 */
internal object AppModule : (Ze.a_2) -> Unit {

    // Registers each view model as a factory definition in the root scope
    override fun invoke(module: Ze.a_2) {
        val kind = We.d_2.Factory
        val secondaryTypes = emptyList<KClass<*>>()
        val scopeQualifier: bf.a_2 = cf.d_2.e
        module.a(Xe.a_2(We.a_2(scopeQualifier, ScreenViewModel::class, null, ScreenViewModelFactory(), kind, secondaryTypes), 0))
        module.a(Xe.a_2(We.a_2(scopeQualifier, StoreLocatorViewModel::class, null, StoreLocatorViewModelFactory(), kind, secondaryTypes), 0))
        module.a(Xe.a_2(We.a_2(scopeQualifier, FeedViewModel::class, null, FeedViewModelFactory(), kind, secondaryTypes), 0))
        // StoreSelectionViewModel is built by AddressViewModelFactory, despite the factory's name.
        module.a(Xe.a_2(We.a_2(scopeQualifier, StoreSelectionViewModel::class, null, AddressViewModelFactory(), kind, secondaryTypes), 0))
        module.a(Xe.a_2(We.a_2(scopeQualifier, StoreDetailsViewModel::class, null, StoreDetailsViewModelFactory(), kind, secondaryTypes), 0))
        // StoreDetailViewModel goes through ModuleLoader.addFactory instead of module.a, with the
        // same definition fields.
        ModuleLoader.addFactory(
            We.a_2(scopeQualifier, StoreDetailViewModel::class, null, StoreDetailViewModelFactory(), kind, secondaryTypes),
            module
        )
    }
}
