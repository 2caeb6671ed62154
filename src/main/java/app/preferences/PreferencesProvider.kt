package app.preferences

import app.host.PreferenceHolder

/**
 * Keeps the signed-in user's access token (and, through [preferences], the cart id) in the app's
 * preferences. A null token removes the key, which signs the session out.
 */
class PreferencesProvider(val preferences: PreferenceHolder) {

    /** The same holder as [preferences]. */
    val holder: PreferenceHolder
        get() = preferences

    /** The same holder as [preferences]. */
    val store: PreferenceHolder
        get() = preferences

    fun updateToken(token: String?) {
        preferences.sharedPreferences.edit().putString("user.access_token", token).apply()
    }

    /** Saves the session's access token; null clears it. */
    fun save(token: String?) = updateToken(token)
}
