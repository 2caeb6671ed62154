/*
 * Chooses what each invoke builds from the switch fixed at construction, resolving dependencies
 * from the Koin scope and ignoring the parameters.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import app.country.CountriesFetcher
import app.country2.CountryRepository
import app.product.AdditionalItemsUseCase
import org.koin.core.scope.Scope

class SwitchingFactoryDefinitionA(val switch: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(_this: Scope, parameters: ParametersHolder): Any =
        when (switch) {
            0 -> AdditionalItemsUseCase(_this.get(), _this.get())
            else -> {
                // Any nonzero switch, negative included (for example 1 or -1), gives a new
                // CountriesFetcher.
                CountriesFetcher(
                    _this.get<CountryRepository>()
                )
            }
        }

}
