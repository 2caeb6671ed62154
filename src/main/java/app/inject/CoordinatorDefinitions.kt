package app.inject

import app.mapping.RedeemedRewardMapper
import app.ui.AddressValidators
import app.ui.DescriptionValidator
import app.ui.FieldValidator
import app.ui.LettersOnlyValidator
import app.ui.LocalizedNameValidator
import app.ui.PhoneValidator

class CoordinatorDefinitions(val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        parameters: af.a_2
    ): Any {
        return when (variant) {
            // All five validators must be resolvable in scope, as AppModule registers them;
            // argument order follows the constructor, not the registration order.
            0 -> AddressValidators(
                scope.b(null, null, LocalizedNameValidator::class),
                scope.b(null, null, DescriptionValidator::class),
                scope.b(null, null, LettersOnlyValidator::class),
                scope.b(null, null, FieldValidator::class),
                scope.b(null, null, PhoneValidator::class)
            )
            else -> RedeemedRewardMapper()
        }
    }
}
