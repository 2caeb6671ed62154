package app.tracking

import android.content.Context
import app.locator.ServiceLocator
import app.logging.DeviceIdUtils
import app.overlay.ActivityTracker
import app.startup.AppComponents
import java.util.Date
import org.json.JSONObject

/**
 * Builder class for creating LogEntry instances with all required fields
 */
class LogEntryBuilder constructor(private val context: Context) {
    
    fun createLogEntry(
        tag: String,
        interaction: String?,
        params: java.util.HashMap<*, *>?
    ): LogEntry {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits ASCII whatever the device locale. The text uses the device
        // time zone and does not include it.
        val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", java.util.Locale.US)
        val currentDate = dateFormat.format(Date())
        
        val deviceId = DeviceIdUtils.generateUniqueId(context)
        val currentTimeline = ActivityTracker.timelineFrom(ConfigKeys.timelineStart)

        // Builds the analytics singleton on first use and reuses AppComponents and ServiceLocator
        // if they already exist.
        if (AnalyticsSingleton.instance == null) {
            if (AppComponents.instance == null) {
                AppComponents.instance = AppComponents()
            }
            val appComponents = AppComponents.instance!!
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance = ServiceLocator()
            }
            val serviceLocator = ServiceLocator.instance!!
            AnalyticsSingleton.instance = AnalyticsSingleton(appComponents, serviceLocator)
        }
        val analytics = AnalyticsSingleton.instance!!
        val screenName = analytics.screenTracker().currentScreenName() ?: ""

        var sessionId = SettingsData.sessionId
        if (sessionId == null) {
            sessionId = ""
        }

        val sessionHistory = SessionHistory.instance ?: SessionHistory(context.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)).also {
            SessionHistory.instance = it
        }
        // The session stored before the current one; the newest stored session if the current one is unknown
        val currentSessionId = SettingsData.sessionId
        val sessionHistoryList = sessionHistory.sessionIds
        var insertionPoint = sessionHistoryList.size - 1
        val previousSession: String
        if (currentSessionId != null) {
            var sessionIdCount = 0
            var counter = false
            // There is no break, so the last matching entry wins. Example: history [a, b, c] with
            // current c finds index 2, then steps back to 1, so previous is b. If current is not
            // found, the last entry is used. An empty list, or a match at index 0, gives an empty string.
            while (sessionIdCount < sessionHistoryList.size) {
                if (sessionHistoryList[sessionIdCount].equals(currentSessionId)) {
                    insertionPoint = sessionIdCount
                    counter = true
                }
                sessionIdCount++
            }
            if (counter) {
                insertionPoint--
            }
            previousSession = sessionHistoryList.getOrNull(insertionPoint) ?: ""
        } else {
            previousSession = sessionHistoryList.getOrNull(insertionPoint) ?: ""
        }

        // Null params become an empty object, so LogEntry.params is never null.
        val response = if(params != null) JSONObject(params) else JSONObject()

        val timestamp = System.currentTimeMillis()

        val appVersion = ActivityTracker.appVersionInfo(context).first
        val bundleIdentifier = context.packageName

        return LogEntry(
            date = currentDate,
            tag = tag,
            deviceId = deviceId,
            logLevel = interaction,
            timeline = currentTimeline,
            screen = screenName,
            previousSessionId = previousSession,
            sessionId = sessionId,
            params = response,
            time = timestamp,
            appVersion = appVersion,
            bundleIdentifier = bundleIdentifier
        )
    }
}
