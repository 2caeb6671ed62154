package app.stash

import android.content.SharedPreferences

/**
 * The stash's store over the default shared preferences, one single of
 * app.di5.PreferenceDefinitions; no caller reads a member of it yet.
 */
class StashStore(val preferences: SharedPreferences)
