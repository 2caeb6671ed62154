package app.loyalty

/**
 * The rewards of the loyalty API under the name app.di5.AppKoinModule gives them: the module builds
 * it as app.activity.RewardsRepository is built (six lookups, the fifth its RewardDtoMapper).
 */
typealias LoyaltyRepository = app.activity.RewardsRepository
