/*
 * Returns the ViewModel kept in a store under a key, or builds one through a factory and keeps it.
 * Creation passes the shared extras plus the key under ReloadTarget, and falls back through the
 * factory's three create overloads.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import app.lifecycle.ReloadTarget
import kotlin.reflect.KClass

class ViewModelProvider(
    private val store: ViewModelStore,
    private val factory: Factory,
    private val extras: CreationExtras,
) {
    fun <T : ViewModel> getViewModel(
        type: KClass<T>,
        key: String,
    ): T {
        val viewModel = store[key]
        // isInstance is false for null and for an object of another type, so in both cases a new
        // view model is built and replaces the stored one.
        if (type.isInstance(viewModel)) {
            if (factory is OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
        // The extras are copied before the key is added, so the shared extras passed to the
        // constructor stay unchanged.
        val mExtras = MutableCreationExtras(extras)
        mExtras.map[ReloadTarget] = key
        // A factory built against an older interface may throw AbstractMethodError. The code then
        // tries the Class-plus-extras overload, and finally the Class-only overload, which drops
        // the extras and key entirely.
        val created = try {
            factory.create(type, mExtras)
        } catch (ex: AbstractMethodError) {
            try {
                factory.create(type.java, mExtras)
            } catch (ex: AbstractMethodError) {
                factory.create(type.java)
            }
        }
        // Storing under the key clears any view model previously kept there.
        return created.also {
            store.put(
                key,
                it
            )
        }
    }
}
