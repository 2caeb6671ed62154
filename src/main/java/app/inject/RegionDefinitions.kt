package app.inject

import app.mapper.LocaleResolver
import app.ui.CaRegion
import app.ui.FieldValidator
import app.ui.UsRegion

class RegionDefinitions(val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        parameters: af.a_2
    ): Any {
        return when (variant) {
            // Only the "US" and "CA" keys are supplied; any other region code has no entry in this
            // map.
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
