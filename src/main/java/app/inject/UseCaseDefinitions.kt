package app.inject

import app.country.ProfileMapper
import app.mapper.RewardAvailabilityMapper
import app.mapper.RewardMapper
import app.mapper.RewardStatusMapper
import app.ui.DescriptionValidator

/**
 * Variant 0 and the fallback need no dependencies; only RewardMapper, at 1, resolves its two
 * mappers from scope.
 */
class UseCaseDefinitions(val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        parameters: af.a_2
    ): Any {
        return when (variant) {
            0 -> DescriptionValidator()
            1 -> RewardMapper(
                scope.b(null, null, RewardAvailabilityMapper::class),
                scope.b(null, null, RewardStatusMapper::class)
            )
            else -> ProfileMapper()
        }
    }
}
