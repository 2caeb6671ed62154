/*
 * Processes the server's answer to an app key verification and turns it into process-wide SDK
 * configuration. onVerificationResult reads the top-level flags (purge, limits, internal logging,
 * log level) and decides whether the key counts as verified. It then hands off to
 * applyVerifiedSettings or handleVerificationFailure, and finally triggers or skips the
 * pending-session upload. applyVerifiedSettings creates the local session id, persists the
 * response and request, writes recording, privacy, network and threshold settings into Constants
 * and other singletons, then starts the session, notifies observers and records the app key. Both
 * paths update shared state: the status and observers of a VerificationState, and the static
 * UploadState flags.
 */
package app.tracking

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager
import app.keys.PendingSessionList
import app.locator.ServiceLocator
import app.occlusion.OccludeRule
import app.options.OptionsBuilder
import app.overlay.ActivityTracker
import app.report.ErrorMaps
import app.startup.AppComponents
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.uxcam.PendingSessions
import ui.components.FileNameChecker
import ui.components.UploadState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.TreeSet
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the request that was sent for verification so it can be stored beside the response;
 * context is used for preferences, state for status and failure observers, listener for the
 * session start callback and storage for saving the backend session id.
 */
@Instrumented
class VerificationHandler(
    val context: Context,
    val requestBody: JSONObject,
    val state: VerificationState,
    val listener: SessionListener,
    val storage: SessionStorage
) {

    /**
     * Entry point once the verification call returns; offline is passed to analytics and to
     * applyVerifiedSettings, which skips persisting the response when it is true. Any exception in
     * the body is printed and swallowed, so the flags at the end are still cleared.
     */
    fun onVerificationResult(appKey: String, response: JSONObject, offline: Boolean) {
        // A status of 2 makes the whole response be ignored; only the two flags at the end are
        // reset.
        if (state.status != 2) {
            SdkLog.tag("VerificationSuccess")
            SdkLog.tag("VerificationSuccess")
            Objects.toString(response)
            try {
                // Verification defaults to success when the response has no status field; the
                // limits check below can still override it.
                var isVerified = response.optBoolean("status", true)
                val shouldDeletePendingSessions = response.optBoolean("purge", false)
                // purge deletes pending sessions with argument false before anything else; the
                // limits block later may delete again with true.
                if (shouldDeletePendingSessions) {
                    PendingSessions.delete(false)
                }

                val verifyLimits = response.optJSONObject("verifyLimits")
                if (verifyLimits != null) {
                    // When limits are present they alone decide: a true result from
                    // SessionStorage.verifyLimits marks the key as not verified, whatever status
                    // said.
                    isVerified = !SessionStorage.verifyLimits(context, verifyLimits)
                }

                // Track verification success
                run {
                    val params = HashMap<String?, String?>()
                    params.put("verificationStatus", isVerified.toString())
                    params.put("offline", offline.toString())
                    Analytics.track("verificationSuccess", params)
                }

                val cancelInternalLogs = response.optBoolean("cancelInternalLogs", false)
                // cancelInternalLogs true cancels internal logs; otherwise the setting is reported
                // and the debug log preference is switched on.
                if (cancelInternalLogs) {
                    Analytics.cancelLogs(context)
                } else {
                    run {
                        val params = HashMap<String?, String?>()
                        params.put("cancelInternalLogs", cancelInternalLogs.toString())
                        Analytics.trackInternal("enableOrDisableInternalLogs", params)
                    }

                    run {
                        val prefs = context.getSharedPreferences("UXCamLog", Context.MODE_PRIVATE)
                        val editor = prefs.edit()
                        editor.putBoolean("enableDebugLog", true)
                        editor.apply()
                    }
                }

                // has() is checked first so a missing logLevel leaves the current level untouched
                // instead of applying optInt's 0; the value is set in memory and also persisted in
                // preferences.
                if (response.has("logLevel")) {
                    val level = response.optInt("logLevel")
                    Constants.logLevel = level

                    run {
                        val prefs = context.getSharedPreferences("UXCamLog", Context.MODE_PRIVATE)
                        val editor = prefs.edit()
                        editor.putInt("logLevel", level)
                        editor.apply()
                    }
                }

                // Only one of the two paths runs; both sit inside the try, so an exception thrown
                // while applying settings also skips the upload step below.
                if (isVerified) {
                    applyVerifiedSettings(appKey, response, offline)
                } else {
                    handleVerificationFailure(response)
                }

                // Without limits, pending sessions are always uploaded. With limits, the defaults
                // keep and upload them; e.g. {deletePendingSessions:true,
                // uploadPendingSessions:false} deletes them and uploads nothing.
                if (verifyLimits == null) {
                    SessionUploader(ActivityTracker.appContext()).upload()
                } else {
                    val deletePendingSessions = verifyLimits.optBoolean("deletePendingSessions", false)
                    val uploadPendingSessions = verifyLimits.optBoolean("uploadPendingSessions", true)

                    if (deletePendingSessions) {
                        PendingSessions.delete(true)
                    }
                    if (uploadPendingSessions) {
                        SessionUploader(ActivityTracker.appContext()).upload()
                    }
                }

            } catch (e: Exception) {
                SdkLog.tag("VerificationSuccess")
                SdkLog.tag("VerificationSuccess")
                e.toString()
                e.printStackTrace()
            }
        }
        // Cleared after every call, including ignored responses and caught exceptions.
        UploadState.verificationInProgress = false
        state.verifying = false
    }

    /**
     * Configures the SDK from a verified response. The local session id is a random UUID plus the
     * key's hash code, e.g. hash 12345 gives "<uuid>-12345", and a negative hash yields a double
     * dash; it is regenerated on every call, offline or not. A missing data object or sessionId
     * throws, which the caller's catch absorbs, leaving all later settings unapplied.
     */
    @Throws(JSONException::class)
    fun applyVerifiedSettings(appKey: String, response: JSONObject, offline: Boolean) {
        // SESSION ID
        Constants.sessionId = UUID.randomUUID().toString() + "-" + appKey.hashCode()
        // Only online responses are persisted: the backend session id is saved in the directory
        // named after the local session id, and the response and request are stored in preferences
        // keyed by that backend id.
        if (!offline) {
            val sessionId = response.optJSONObject("data").getString("sessionId")

            val dirPath = FileNameChecker.sessionDir(Constants.sessionId)
            val dir = File(dirPath)
            storage.save(dir, sessionId)

            var prefsLocal = context.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
            val sessionKey = "verification_response_" + sessionId
            val responseStr = JSONObjectInstrumentation.toString(response)
            prefsLocal.edit().putString(sessionKey, responseStr).apply()
            prefsLocal = context.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
            val requestStr = JSONObjectInstrumentation.toString(requestBody)
            prefsLocal.edit().putString(sessionId, requestStr).apply()
        }
        OptionsBuilder.checked = true
        Constants.offline = offline

        // Lazily creates the SDK singleton, reusing or creating and caching the shared
        // AppComponents and ServiceLocator; the same guard is repeated before each later use of
        // the instance.
        if (SdkInstance.instance == null) {
            SdkInstance.instance = SdkInstance(
                AppComponents.instance ?: AppComponents().also { AppComponents.instance = it },
                ServiceLocator.instance ?: ServiceLocator().also { ServiceLocator.instance = it }
            )
        }
        val sdk = SdkInstance.instance!!
        // The address adapter is created once and cached on the instance, so later verifications
        // reuse the same one.
        var adapter = sdk.addressAdapter
        if (adapter == null) {
            adapter = AddressAdapter(sdk.components.stateMonitor)
            sdk.addressAdapter = adapter
        }
        val parser = ResponseParser(response, context, adapter, listener)
        val data = parser.data
        val settings = data.optJSONObject("settings") ?: JSONObject()
        val parserContext = parser.context

        //video recording
        val prefs = parserContext?.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
        // The opt-out flag comes from local preferences and is false when there is no context or
        // no stored value.
        val optedOutVideoRecording = prefs != null && prefs.getBoolean("opt_out_of_video_recording", false)
        val recordVideo = data.optBoolean("videoRecording", true)

        // Example: server allows video and the user opted out sets the opted-out flag and leaves
        // video disabled; a server that disallows video disables it regardless of opt-out.
        if (recordVideo && optedOutVideoRecording) {
            VideoRecordingState.optedOut = true
        }

        val dwf = settings.optInt("dataWriteFrequency")
        // A missing or non-positive value (optInt gives 0) keeps the previous write frequency.
        if (dwf > 0) {
            Constants.dataWriteFrequency = dwf
        }

        Constants.videoRecordingEnabled = !optedOutVideoRecording && recordVideo

        Constants.subscriptionSessionLimitReached = settings.optBoolean("subscriptionSessionLimitReached", false)
        val screenAction = settings.optBoolean("screenAction", true)
        val am = parserContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Screen actions are turned off while touch exploration is on, even if the server enables
        // them.
        Constants.screenActionEnabled = screenAction and !am.isTouchExplorationEnabled
        Constants.encryptData = settings.optBoolean("encrypt", true)

        if (SdkInstance.instance == null) {
            SdkInstance.instance = SdkInstance(
                AppComponents.instance ?: AppComponents().also { AppComponents.instance = it },
                ServiceLocator.instance ?: ServiceLocator().also { ServiceLocator.instance = it }
            )
        }
        SdkInstance.instance!!.fragmentConfig().fragmentEnabled = settings.optBoolean("isFragmentEnabled", false)

        // stopRecording stores the current session's key in preferences as killed and removes the
        // crash directory.
        val stopRecording = data.optBoolean("stopRecording", false)
        if (stopRecording) {
            if (SdkInstance.instance == null) {
                SdkInstance.instance = SdkInstance(
                    AppComponents.instance ?: AppComponents().also { AppComponents.instance = it },
                    ServiceLocator.instance ?: ServiceLocator().also { ServiceLocator.instance = it }
                )
            }
            val appKeyKilled = SdkInstance.instance!!.sessionStore().current().key

            if (prefs != null) {
                prefs.edit().putString("killed_app_key", appKeyKilled).apply()
            }
            ActivityTracker.deleteFile(File(FileNameChecker.crashDir(true)))
        }

        //new thresholds for multi-touch
        var rage = settings.optJSONArray("rage")
        // Each threshold array is read by position and missing entries become 0, e.g. rage [3, 5]
        // gives {3, 5, 0}; the rage and event limit arrays take three values, the ANR array two.
        if (rage != null) {
            val rageThresholds = intArrayOf(rage.optInt(0), rage.optInt(1), rage.optInt(2))
            Constants.rageThresholds = rageThresholds
        }

        var eventLimits = settings.optJSONArray("eventLimit")
        if (eventLimits != null) {
            val eventLimitsThresholds = intArrayOf(eventLimits.optInt(0), eventLimits.optInt(1), eventLimits.optInt(2))
            Constants.eventLimits = eventLimitsThresholds
        }

        var anrLimits = settings.optJSONArray("anr")
        if (anrLimits != null) {
            val anrLimitThresholds = intArrayOf(anrLimits.optInt(0), anrLimits.optInt(1))
            Constants.anrLimits = anrLimitThresholds
        }

        //"domain": "", "deviceUrl": " ", "sessionUrl": "", "misc": " ", "appIcon" : true / false

        val domain = data.optString("domain")

        Constants.deviceUrl = data.optString("deviceUrl")
        Constants.sessionUrl = data.optString("sessionUrl")
        Constants.miscUrl = data.optString("misc")
        // appIcon defaults to false, so a response without it skips the icon; the icon block below
        // also requires the key to be present.
        Constants.skipAppIcon = !data.optBoolean("appIcon", false)

        Constants.s3Config = data.optJSONObject("s3") ?: JSONObject()

        Constants.filtersDataSession = settings.optJSONArray("filtersDataSession")
        Constants.filters = settings.optJSONArray("filters")

        settings.optString("url")

        // Video quality defaults to 2 when absent and is applied through the parser.
        val videoQuality = settings.optInt("videoQuality", 2)
        val timer = ScreenTimer.timer
        parser.applyVideoQuality(videoQuality)

        val uploadNetwork = settings.optInt("uploadNetwork", 1)
        // Only uploadNetwork 2 honours mobileDataLimit; e.g. {uploadNetwork:1, mobileDataLimit:50}
        // still yields a limit of 0.
        if (uploadNetwork == 2) {
            Constants.mobileDataLimit = settings.optInt("mobileDataLimit", 0)
        } else {
            Constants.mobileDataLimit = 0
        }

        Constants.mobileDataDataOnly = settings.optBoolean("mobileDataDataOnly", false)
        Constants.ignoreMobileDataLimitForData = settings.optBoolean("ignoreMobileDataLimitForData", true)

        // The ignore set is replaced on every verification, so entries from an earlier response
        // never carry over; the TreeSet keeps names sorted and drops duplicates, and entries that
        // fail to read are printed and skipped.
        Constants.activitiesToIgnore = TreeSet<String>()
        val activities = settings.optJSONArray("activitiesToIgnore")
        if (activities != null) {
            for (i in 0 until activities.length()) {
                try {
                    Constants.activitiesToIgnore.add(activities[i].toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        //privacy
        val privacyAdapter = parser.adapter
        // Video privacy uses the explicit array when present, otherwise defaults derived from the
        // settings object; failures here are swallowed so text field privacy below is still
        // processed.
        try {
            val videoPrivacySettings = settings.optJSONArray("videoPrivacy")
            val occludeRecordingGestures = settings.optBoolean("recordGestureForOccludedScreen", false)
            if (videoPrivacySettings == null) {
                privacyAdapter.applyDefaultPrivacy(settings, occludeRecordingGestures)
            } else {
                privacyAdapter.applyVideoPrivacy(videoPrivacySettings, occludeRecordingGestures)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            val textFieldPrivacy = settings.optJSONArray("textFieldPrivacy")
            if (textFieldPrivacy != null) {
                var defaultTextFieldPrivacy: JSONObject? = null
                val activityTextFieldPrivacy: MutableList<JSONObject> = ArrayList()
                // Each entry is either the default (the last one with isDefault wins), a record
                // rule collected for later, or an occludeTextFields rule that immediately adds an
                // occlusion for its listed screens; entries with any other rule are ignored.
                for (i in 0 until textFieldPrivacy.length()) {
                    val objectPrivacy = JSONObject(textFieldPrivacy[i].toString())
                    if (objectPrivacy.optBoolean("isDefault", false)) {
                        defaultTextFieldPrivacy = objectPrivacy
                    } else {
                        val rule = objectPrivacy.optString("rule", "")
                        if (rule == "record") {
                            activityTextFieldPrivacy.add(objectPrivacy)
                        } else if (rule == "occludeTextFields") {
                            val screens = ArrayList<String>()
                            val screenArray = objectPrivacy.optJSONArray("screens")
                            if (screenArray != null) {
                                for (k in 0 until screenArray.length()) {
                                    try {
                                        screens.add(screenArray.getString(k))
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            val oc = OccludeRule.OccludeRuleBuilder()
                            oc.screens = screens
                            privacyAdapter.stateMonitor.addOcclusion(OccludeRule(oc))
                        }
                    }
                }
                // The default entry becomes a screen occlusion only when no record rules exist;
                // otherwise the record rules are applied and the default's screens are not used.
                // Without a default entry, collected record rules are not applied.
                if (defaultTextFieldPrivacy != null) {
                    if (activityTextFieldPrivacy.isEmpty()) {
                        val screens = ArrayList<String>()
                        val screenArray = defaultTextFieldPrivacy.optJSONArray("screens")
                        if (screenArray != null) {
                            for (j in 0 until screenArray.length()) {
                                try {
                                    screens.add(screenArray.getString(j))
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        val oc = OccludeRule.OccludeRuleBuilder()
                        oc.screens = screens
                        privacyAdapter.stateMonitor.addOcclusion(OccludeRule(oc))
                    } else {
                        privacyAdapter.applyTextFieldRules(activityTextFieldPrivacy)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        //upload_crashed_session
        val uploadCrashedSession = settings.optBoolean("upload_crashed_session", true)

        val localSessionId = Constants.sessionId
        Constants.backendSessionId = data.optString("sessionId")
        Constants.recordAppLog = settings.optBoolean("recordAppLog")
        Constants.bundleFiles = settings.optBoolean("bundleFiles")

        // keeps the most recent backend session ids in the preferences
        if (SessionIdHistory.instance == null) {
            val historyPrefs = parserContext.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
            SessionIdHistory.instance = SessionIdHistory(historyPrefs)
        }
        val history = SessionIdHistory.instance!!
        val currentId = Constants.backendSessionId
        val ids = history.sessionIds
        // index starts at the last slot and, if the current id is stored, moves to one before its
        // last occurrence; e.g. ids [a, b, c] with current c gives b, current x gives c, and
        // current a gives index -1, so getOrNull returns null.
        var index = ids.size - 1
        if (currentId != null) {
            var found = false
            for (k in ids.indices) {
                if (ids[k] == currentId) {
                    index = k
                    found = true
                }
            }
            if (found) {
                index--
            }
        }
        // session id stored before the current one
        val previousId = ids.getOrNull(index)
        // A new non-empty id is appended by shifting the fixed-size array left and dropping the
        // oldest: [a, b, c] plus x becomes [b, c, x]. The array is then persisted as JSON with
        // commit, which writes synchronously, even when the id was already present.
        if (currentId != null && currentId.isNotEmpty()) {
            if (!ids.contains(currentId)) {
                val last = ids.size - 1
                if (last >= 0) {
                    System.arraycopy(ids, 1, ids, 0, last)
                    ids[last] = ""
                    ids[ids.size - 1] = currentId
                }
            }
            val idArray = JSONArray()
            for (id in ids) {
                idArray.put(id)
            }
            history.preferences.edit().putString("last_session_id", JSONArrayInstrumentation.toString(idArray)).commit()
            JSONArrayInstrumentation.toString(idArray)
        }

        // The verified flag is set before the session-started callback and the observers run, so
        // they see a verified state.
        UploadState.verified = true
        parser.listener.onSessionStarted()

        if (SdkInstance.instance == null) {
            SdkInstance.instance = SdkInstance(
                AppComponents.instance ?: AppComponents().also { AppComponents.instance = it },
                ServiceLocator.instance ?: ServiceLocator().also { ServiceLocator.instance = it }
            )
        }
        // Success observers come from the SDK instance's verification state, while failure
        // observers in handleVerificationFailure come from the injected state.
        for (observer in SdkInstance.instance!!.verificationState().observers) {
            ActivityTracker.appContext()
            observer.onVerified()
        }

        // Starting the session and taking the first screenshot are best effort: any exception,
        // including the cast failing when there is no current activity, is discarded.
        try {
            if (SdkInstance.instance == null) {
                SdkInstance.instance = SdkInstance(
                    AppComponents.instance ?: AppComponents().also { AppComponents.instance = it },
                    ServiceLocator.instance ?: ServiceLocator().also { ServiceLocator.instance = it }
                )
            }
            val session = SdkInstance.instance!!
            session.start()
            val activity = ActivityTracker.currentActivity()
            ScreenshotCapture.capture(activity as Activity)
        } catch (e: java.lang.Exception) {
            // ignored
        }

        //Skip App Icon
        if (data.has("appIcon") && !Constants.skipAppIcon) {
            // The launcher icon is drawn onto an ARGB bitmap at its intrinsic size and written as
            // a full-quality PNG named icon.png in the session directory; the upload is attempted
            // even when writing failed with an IOException.
            val appIcon = parserContext.packageManager.getApplicationIcon(parserContext.applicationInfo)
            val dirPath = FileNameChecker.sessionDir(Constants.sessionId)
            val bitmapFile = File(dirPath, "icon.png")
            try {
                val width = appIcon.intrinsicWidth
                val height = appIcon.intrinsicHeight

                // Create an empty bitmap with the same dimensions as the drawable
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                // Create a canvas to draw on the bitmap
                val canvas = Canvas(bitmap)

                // Ensure that the drawable bounds match the bitmap dimensions
                appIcon.setBounds(0, 0, width, height)

                // Draw the drawable onto the canvas
                appIcon.draw(canvas)
                val output = FileOutputStream(bitmapFile)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)

                output.flush()
                output.close()
            } catch (e: IOException) {
                SdkLog.tag("IconSender")
            }
            val uploader = IconUploader()
            uploader.upload(parserContext, bitmapFile)
        }

        //save prev appKeys
        try {
            // The current key is added to the stored key list only if absent, and the whole list
            // is queued as one comma-separated string, e.g. [k1] plus k2 gives "k1,k2".
            val appKeyList = PendingSessionList.load()

            if (!appKeyList.contains(appKey)) {
                appKeyList.add(appKey)
            }

            AppKeyStorage.enqueue(
                TextUtils.join(",", appKeyList)
            )
        } catch (e: java.lang.Exception) {
            // A failure is reported as an analytics exception event naming this step instead of
            // being thrown.
            val info = HashMap<String?, Any?>()
            val event = "[ #event# ]".replace("#event#", "EXCEPTION")
            ErrorMaps.putErrorInfo(info, "site_of_error", "AppKeyStorage::saveAppKey()", e, "reason")
            Analytics.track(event, info)
        }
    }

    /**
     * Clears the in-progress flag, picks an error message, logs it, sets status 1 and notifies the
     * failure observers.
     */
    fun handleVerificationFailure(response: JSONObject) {
        UploadState.verificationInProgress = false
        var message = ""
        try {
            // The message comes from the top-level message field, then from error.message, and is
            // empty if neither exists.
            message = response.optString("message")
            if (message.isEmpty()) {
                val error = response.optJSONObject("error")
                message = if (error != null) error.optString("message") else ""
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        SdkLog.logger.error(
            "UXCam 3.6.36[603] : Application Key verification failed. Error : " + message
        )
        // Status 1 differs from the 2 that onVerificationResult skips, so a later response is
        // still processed.
        state.status = 1
        // Notify failure
        for (observer in state.observers) {
            observer.onFailed()
        }
    }
}
