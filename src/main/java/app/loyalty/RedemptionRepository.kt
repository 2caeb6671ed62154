package app.loyalty

/**
 * One factory of app.di5.AppKoinModule, the loyalty package's; no caller reads a member of it yet.
 */
class RedemptionRepository
