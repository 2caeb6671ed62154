package di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class ScopedViewModelFactory(
        val viewModelClass: KClass<*>,
        val scope: df.a_2,
        val paramsProvider: () -> af.a_2
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>, extras: n2.a_2): T {
        // Throws ClassCastException if the extras are not n2.c_2.
        val parameters = Se.c_2(paramsProvider, extras as n2.c_2)
        // Resolves the view model class from the scope with the wrapped parameters
        return scope.b(
                { parameters },
                null,
                viewModelClass) as T
    }
}
