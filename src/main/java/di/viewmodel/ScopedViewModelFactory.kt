package di.viewmodel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder
import kotlin.reflect.KClass

class ScopedViewModelFactory(
        val viewModelClass: KClass<*>,
        val scope: Scope,
        val paramsProvider: () -> ParametersHolder
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Throws ClassCastException if the extras are not MutableCreationExtras.
        val parameters = AndroidParametersHolder(paramsProvider, extras as MutableCreationExtras)
        // Resolves the view model class from the scope with the wrapped parameters
        return scope.get(
                viewModelClass,
                null,
                { parameters }) as T
    }
}
