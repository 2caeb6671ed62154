package app.di6

import org.koin.core.parameter.ParametersHolder
import app.product.ShareProductUseCase
import org.koin.core.scope.Scope
import shared.SharedHolder

class SwitchingFactoryDefinitionB(val switch: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(_this: Scope, parameters: ParametersHolder): Any {
        // Switch 0 gives ShareProductUseCase; any other value builds a new SingletonHolder on
        // each call.
        return when (switch) {
            0 -> ShareProductUseCase()
            else -> SharedHolder.SingletonHolder()
        }
    }


}
