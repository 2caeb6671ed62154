package app.host

import android.content.SharedPreferences

/**
 * Holds the shared preferences that the app keeps its user settings and counters in.
 */
class PreferenceHolder(val preferences: SharedPreferences) {

    /** The same preferences as [preferences]. */
    val sharedPreferences: SharedPreferences
        get() = preferences
}
