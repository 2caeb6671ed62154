/*
 * Builds objects for Koin by variant: 0 a FieldValidator over a region table, and any other value
 * a LocaleResolver.
 */
package app.inject

import app.mapper.LocaleResolver
import app.ui.CaRegion
import app.ui.FieldValidator
import app.ui.UsRegion
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RegionDefinitions(val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        return when (variant) {
            // The table maps "US" to a UsRegion and "CA" to a CaRegion. mapOf keeps that insertion
            // order, and if a key were repeated only the last pair would remain.
            0 -> FieldValidator(
                mapOf(
                    Pair("US", UsRegion()),
                    Pair("CA", CaRegion())
                )
            )
            else -> LocaleResolver()
        }
    }
}
