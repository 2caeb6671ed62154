/*
 * Gives Koin the size groups from SizeTables for variant 0, or a new RewardFilter for any other
 * value.
 */
package app.inject

import app.pairs.RewardFilter
import app.product.dropdown.SizeTables
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ListDefinitions(val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        return when (variant) {
            // Under AppModule's singleton entry named "sizeCategories", this is read once and that
            // value is reused afterwards.
            0 -> SizeTables.sizeGroups
            else -> RewardFilter()
        }
    }
}
