package app.activities

/**
 * The activities' store, one single of app.di5.PreferenceDefinitions; no caller reads a member of
 * it yet.
 */
class ActivityStore
