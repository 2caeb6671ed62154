package app.mapper

/**
 * A single of the rewards feed (RegionDefinitions(1)), handed to ActivityRewardSelector; its
 * callers read nothing from it yet.
 */
class LocaleResolver
