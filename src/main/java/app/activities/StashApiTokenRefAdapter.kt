package app.activities

/**
 * The app module registers this as a factory, so every caller gets its own instance. No caller reads any member of it.
 */
class StashApiTokenRefAdapter
