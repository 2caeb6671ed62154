package app.inject

import app.pairs.RewardFilter
import app.product.dropdown.SizeTables

class ListDefinitions(val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        parameters: af.a_2
    ): Any {
        return when (variant) {
            // Returns SizeTables.sizeGroups as the list registered under sizeCategories.
            0 -> SizeTables.sizeGroups
            else -> RewardFilter()
        }
    }
}
