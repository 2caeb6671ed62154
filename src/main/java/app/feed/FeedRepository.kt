package app.feed

/** A repository that ServiceLocator (the session recorder's locator) holds; nothing calls a member. */
class FeedRepository
