/*
 * Holds one tracking record with its date, tag, session ids, timeline, screen and params, plus
 * platform, SDK and device fields fixed at construction. Equality and hashing take in every field,
 * and toString renders the record as a JSON object string.
 */
package app.tracking

import org.json.JSONObject

class LogEntry constructor(
    val date: String?,
    val tag: String,
    val deviceId: String?,
    val logLevel: String?,
    val timeline: Float,
    val screen: String?,
    val previousSessionId: String?,
    val sessionId: String?,
    val params: JSONObject,
    val time: Long,
    val appVersion: String?,
    val bundleIdentifier: String?
) {
    val platform: Int = 1
    val sdkVersion: String = "3.6.36"
    /**
     * Read from the device build at construction, so entries made on the same device share this
     * value and any mismatch comes only from the constructor arguments.
     */
    val deviceModel: String = android.os.Build.MODEL
    val osVersion: String = android.os.Build.VERSION.RELEASE

    /**
     * Two entries are equal only when all sixteen fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogEntry) return false

        // The timeline uses compareTo, so NaN equals NaN and 0.0 differs from -0.0. This stays
        // consistent with Float.hashCode, which works from the float's bits. params is a
        // JSONObject, which does not override equals, so it only matches when both entries hold
        // the same instance.
        return date == other.date &&
                tag == other.tag &&
                deviceId == other.deviceId &&
                logLevel == other.logLevel &&
                timeline.compareTo(other.timeline) == 0 &&
                screen == other.screen &&
                previousSessionId == other.previousSessionId &&
                sessionId == other.sessionId &&
                params == other.params &&
                time == other.time &&
                platform == other.platform &&
                sdkVersion == other.sdkVersion &&
                deviceModel == other.deviceModel &&
                osVersion == other.osVersion &&
                appVersion == other.appVersion &&
                bundleIdentifier == other.bundleIdentifier
    }

    /**
     * Folds each field in with the usual multiply-by-31 step, with nulls counted as 0, so equal
     * entries always hash alike.
     */
    override fun hashCode(): Int {
        val result1 = date?.hashCode() ?: 0
        val result2 = result1 * 31 + tag.hashCode()
        val result3 = result2 * 31 + (deviceId?.hashCode() ?: 0)
        val result4 = result3 * 31 + (logLevel?.hashCode() ?: 0)
        val result5 = result4 * 31 + timeline.hashCode()
        val result6 = result5 * 31 + (screen?.hashCode() ?: 0)
        val result7 = result6 * 31 + (previousSessionId?.hashCode() ?: 0)
        val result8 = result7 * 31 + (sessionId?.hashCode() ?: 0)
        val result9 = result8 * 31 + params.hashCode()
        val result10 = result9 * 31 + time.hashCode()
        val result11 = result10 * 31 + platform.hashCode()
        val result12 = result11 * 31 + sdkVersion.hashCode()
        val result13 = result12 * 31 + osVersion.hashCode()
        val result14 = result13 * 31 + deviceModel.hashCode()
        val result15 = result14 * 31 + (appVersion?.hashCode() ?: 0)
        return result15 * 31 + (bundleIdentifier?.hashCode() ?: 0)
    }

    /**
     * org.json's put drops the key when the value is null, so null fields such as deviceId or
     * screen are absent from the output rather than written as null.
     */
    override fun toString(): String {
        val jsonObject = JSONObject()
        jsonObject.put("date", date)
        jsonObject.put("timeline", timeline)
        jsonObject.put("logLevel", logLevel)
        jsonObject.put("tag", tag)
        jsonObject.put("params", params)
        jsonObject.put("deviceID", deviceId)
        jsonObject.put("sessionID", sessionId)
        jsonObject.put("screen", screen)
        jsonObject.put("platform", platform)
        jsonObject.put("sdkVersion", sdkVersion)
        jsonObject.put("deviceModel", deviceModel)
        jsonObject.put("time", time)
        jsonObject.put("appVersion", appVersion)
        jsonObject.put("os", osVersion)
        jsonObject.put("bundleIdentifier", bundleIdentifier)

        return jsonObject.toString()
    }
}
