/*
 * Builds objects for Koin by variant: 0 assembles AddressValidators from five validators resolved
 * in the calling scope, and any other value returns a new RedeemedRewardMapper.
 */
package app.inject

import app.mapping.RedeemedRewardMapper
import app.ui.AddressValidators
import app.ui.DescriptionValidator
import app.ui.FieldValidator
import app.ui.LettersOnlyValidator
import app.ui.LocalizedNameValidator
import app.ui.PhoneValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CoordinatorDefinitions(val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        return when (variant) {
            // AppModule registers all five validators as singletons, so each AddressValidators
            // made here gets the same shared instances, while the wrapper itself is new on every
            // lookup.
            0 -> AddressValidators(
                scope.get(LocalizedNameValidator::class, null, null),
                scope.get(DescriptionValidator::class, null, null),
                scope.get(LettersOnlyValidator::class, null, null),
                scope.get(FieldValidator::class, null, null),
                scope.get(PhoneValidator::class, null, null)
            )
            else -> RedeemedRewardMapper()
        }
    }
}
