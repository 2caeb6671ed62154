package app.reward

/** A repository that ServiceLocator (the session recorder's locator) holds; nothing calls a member. */
class RewardRepository
