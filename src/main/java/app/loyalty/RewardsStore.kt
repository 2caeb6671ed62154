package app.loyalty

/**
 * One single of app.di5.AppKoinModule, the loyalty package's; no caller reads a member of it yet.
 */
class RewardsStore
