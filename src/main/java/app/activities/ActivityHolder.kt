package app.activities

/**
 * The context module registers this as a singleton. No caller reads any member of it.
 */
class ActivityHolder
