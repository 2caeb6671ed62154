package stash

import android.content.SharedPreferences

/**
 * The app's preferences, one instance for the whole app (a single of the conversations module).
 */
class PreferencesStash(val preferences: SharedPreferences)
