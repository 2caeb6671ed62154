package app.feed

/**
 * The app module registers this as a factory; RewardDetailViewModel2 holds one. No caller reads any member of it.
 */
class RewardItemObserver
