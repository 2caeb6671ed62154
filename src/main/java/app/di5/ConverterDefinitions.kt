package app.di5

import app.mapper.ProductConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind; kind 1 (the ProductConverter single of app.di6.AppModule) hands out
 * the ProductConverter object.
 */
class ConverterDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ProductConverter
    }
}
