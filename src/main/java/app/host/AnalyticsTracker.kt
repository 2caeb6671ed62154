package app.host

import android.content.Context
import android.util.Log

/**
 * Tracks the screens the user opens and the actions taken on them. No analytics service can be
 * reached from here, so each screen and event is written to the log, tagged with the app name.
 */
class AnalyticsTracker(
    private val context: Context,
    private val apiKey: String,
    private val appNameSource: AppNameSource,
) {

    /** Gives the name of the app that each tracked screen and event is tagged with. */
    interface AppNameSource {
        val appName: String
    }

    object ChatConstants {
        /** Screens tracked when they are opened. */
        enum class Screen {
            EDIT_PROFILE,
        }
    }

    /** User actions tracked as events. */
    enum class ChatEvent {
        SUBMIT_CLICK,
    }

    fun track(screen: ChatConstants.Screen) {
        Log.i(TAG, "${appNameSource.appName}: screen ${screen.name}")
    }

    fun track(event: ChatEvent) {
        Log.i(TAG, "${appNameSource.appName}: event ${event.name}")
    }

    private companion object {
        const val TAG = "AnalyticsTracker"
    }
}
