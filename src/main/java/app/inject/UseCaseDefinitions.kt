/*
 * Builds objects for Koin by variant: 0 a DescriptionValidator, 1 a RewardMapper, and any other
 * value a ProfileMapper.
 */
package app.inject

import app.country.ProfileMapper
import app.mapper.RewardAvailabilityMapper
import app.mapper.RewardMapper
import app.mapper.RewardStatusMapper
import app.ui.DescriptionValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseDefinitions(val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        return when (variant) {
            0 -> DescriptionValidator()
            // RewardMapper takes its availability and status mappers from the scope; variant 1 of
            // ProviderDefinitions is one way a RewardStatusMapper can be built.
            1 -> RewardMapper(
                scope.get(RewardAvailabilityMapper::class, null, null),
                scope.get(RewardStatusMapper::class, null, null)
            )
            else -> ProfileMapper()
        }
    }
}
