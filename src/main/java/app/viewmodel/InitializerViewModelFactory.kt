/*
 * A ViewModel factory holding class-to-lambda pairs. On create, it runs the lambda of the first
 * pair whose class matches the requested one and passes it the creation extras.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras) =
        initializers.find {
            // The match is exact KClass equality, so subclasses are not found, the first duplicate
            // wins, and a class with no match throws IllegalArgumentException.
            it.clazz == modelClass.kotlin
        }?.initializer?.invoke(extras) as VM?
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.kotlin.qualifiedName}")
}
