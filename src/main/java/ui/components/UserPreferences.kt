package ui.components

/** The preferences that ServiceLocator (the session recorder's locator) holds; nothing calls a member. */
class UserPreferences
