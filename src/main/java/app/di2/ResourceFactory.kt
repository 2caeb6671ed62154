package app.di2

import app.mapper.RewardAvailabilityMapper
import app.stash.StashStore
import org.koin.core.definition.Definition

/**
 * Resolution still fails if no StashStore is registered.
 */
val rewardAvailabilityMapperFactory: Definition<RewardAvailabilityMapper> = {
    // Resolved but not passed to the mapper.
    get<StashStore>()
    RewardAvailabilityMapper()
}
