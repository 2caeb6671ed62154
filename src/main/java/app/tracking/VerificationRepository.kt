/*
 * Builds and sends the verification POST for an app key. It first checks SharedPreferences for a
 * cached response tied to the request id, and returns that response to the listener if its signed
 * S3 fields are not yet near expiry. Otherwise, when the device is online, it fills a form body
 * from the request JSON or from an earlier session's stored parameters. It counts pending session
 * and video files and resolves the endpoint from region settings and a hash of the app key. The
 * request is sent asynchronously, and VerificationCallback delivers the outcome.
 */
package app.tracking

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.BaseBundle
import app.locator.ServiceLocator
import app.options.RegionNames
import app.overlay.ActivityTracker
import app.startup.SdkInstance
import ui.components.FileNameChecker
import ui.components.NetworkUtils
import okio.Buffer
import com.newrelic.agent.android.instrumentation.Instrumented
import com.uxcam.UXCam
import java.io.File
import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

/** Requests upload verification from the server, reusing a cached response while it is still valid. */
@Instrumented
class VerificationRepository(context: Context, params: RequestParams, api: HttpModule, options: VerificationOptions) {
    private val context: Context
    /**
     * Reassigned when an earlier session is resumed, so any later call on this instance adds to
     * and sends the stored session parameters instead of the original request JSON.
     */
    private var params: JSONObject
    private val api: HttpModule

    init {
        this.context = context
        this.params = params.json
        this.api = api
    }

    fun startVerification(listener: VerificationListener, appKey: String, requestId: String?) {
        val preferences: SharedPreferences? = context.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
        // Null preferences give "", which the isNullOrEmpty check treats the same as having no
        // cache. The lookup result is only used when requestId is non-null.
        val response: String? = if (preferences == null) "" else preferences.getString("verification_response_$requestId", null)
        if (requestId != null) {
            if (!response.isNullOrEmpty()) {
                val json = JSONObject(response)
                // The cached JSON must hold data.s3.data.body with X-Amz-Date and X-Amz-Expires. A
                // missing key or an unparsable date throws here, because nothing in this method
                // catches it.
                val s3 = json.getJSONObject("data").getJSONObject("s3")
                val s3Data = s3.getJSONObject("data")
                val body = s3Data.getJSONObject("body")
                val amzDate = body.getString("X-Amz-Date")
                val expiry = body.getLong("X-Amz-Expires")
                // change into millis
                val sdf: DateFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
                sdf.timeZone = TimeZone.getTimeZone("UTC")

                val signedTime = sdf.parse(amzDate)
                // the cached response is treated as expired 900 seconds early
                val timeInMilli = (expiry - 900) * 1000 + signedTime!!.time
                val expiredTime = Date(timeInMilli)
                val currentTime = Date()
                if (currentTime.before(expiredTime)) {
                    // The timestamps are zero because no request was made. The method returns
                    // without touching the network.
                    listener.onSuccess(json, 0, 0)
                    return
                }
            }
        }
        // A non-null but empty id can still hit the cache above, but it is sent as a new session.
        val isOldIntent = requestId != null && !requestId.equals("", ignoreCase = true)

        // Check if there is an internet connection
        if (!NetworkUtils.isOnline(context)) {
            // Going offline ends the call without notifying the listener.
            ErrorReporter.report("could not start verification: no internet ", null)
            Logging.tag("VerificationRepository")
            return
        }
        // These values go into the current params. When a session is resumed, params is replaced
        // by its stored JSON, so the app key and counts are not sent in that case.
        params.put("appKey", appKey)
        var sessionsPending = 0
        var videosPending = 0
        // walkTopDown visits the root and every nested entry. Any name starting with "data" counts
        // as a session, and one file can count as both a session and a video.
        for (file in File(FileNameChecker.getRootUrl(true)).walkTopDown()) {
            if (file.name.startsWith("data")) {
                sessionsPending++
            }
            if (FileNameChecker.isVideoFile(file.name)) {
                videosPending++
            }
        }
        params.put("sessionsPendingOnDevice", sessionsPending)
        params.put("videosPendingOnDevice", videosPending)

        var requestOptions: FormBody.Builder = FormBody.Builder()
        if (isOldIntent) {
            // sessionId is added first, followed by the parameters stored under the request id. A
            // missing entry becomes "", which JSONObject rejects, so only sessionId is sent.
            requestOptions.add("sessionId", requestId!!)
            val sp: SharedPreferences? = context.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
            try {
                val data = sp?.getString(requestId, null) ?: ""
                params = JSONObject(data)
            } catch (e: JSONException) {
                Logging.instance.logV(e.toString())
                params = JSONObject()
            }

            if (params!!.length() > 0) {
                val iterator: MutableIterator<*> = params!!.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next() as String
                    // Each value is sent through toString, so nested objects or arrays are sent as
                    // their JSON text.
                    val value = params!!.get(key)
                    // adding parameter's with values
                    requestOptions.add(key, value.toString())
                }
            }
            Logging.tag("VerificationRepository").logV(params.toString())
            Logging.tag("VerificationRepository")
        } else {
            val iterator: MutableIterator<*> = params!!.keys()
            while (iterator.hasNext()) {
                val key = iterator.next() as String
                val value = params!!.get(key)
                // adding parameter's with values
                requestOptions.add(key, value.toString())
            }
            Logging.tag("VerificationRepository").logV(params.toString())
            Logging.tag("VerificationRepository")
        }
        // The start event records whether a stored session is resumed, along with UXCam's pending
        // upload count.
        ErrorReporter.report("verificationStarted", hashMapOf(
            "isOldSession" to isOldIntent.toString(),
            "appKey" to appKey,
            "pendingSessionCount" to UXCam.pendingUploads().toString()
            ))

        val body: FormBody = requestOptions.build()
        val callback = VerificationCallback(listener)
        val clientHolder: HttpClientHolder = api.clientHolder

        // the app key may carry its region after a dash
        val parts = appKey.split("-", limit = 2)
        // "abc-eu" gives region "eu" and "abc" gives "us". "abc-" gives an empty region, which the
        // URL step replaces with the default.
        val keyPart = parts.getOrNull(0)
        var region = parts.getOrNull(1)
        val defaultRegion = "us"
        if (region == null) {
            region = "us"
        }
        val bytes = appKey.toByteArray(Charsets.UTF_8)
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        // This is the first 10 hex characters of the SHA-256 of the whole key, including any
        // region suffix.
        val subDomain = digest.joinToString("", transform = formatHexByte).take(10)

        // The shared singletons are created lazily and in order: ServiceLocator and SdkInstance
        // must exist before AppComponents is built. RegionUrls is then stored on AppComponents so
        // later calls reuse it.
        if (AppComponents.instance == null) {
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance = ServiceLocator()
            }
            val serviceLocator = ServiceLocator.instance!!
            if (SdkInstance.instance == null) {
                SdkInstance.instance = SdkInstance()
            }
            val sdkInstance = SdkInstance.instance!!
            AppComponents.instance = AppComponents(serviceLocator, sdkInstance)
        }
        val components = AppComponents.instance!!
        var regionUrls = components.regionUrls
        if (regionUrls == null) {
            regionUrls = RegionUrls(RegionUrlSource())
            components.regionUrls = regionUrls
        }

        var serverRegion = ""
        try {
            // The region name comes from the current activity package's UXCamServerRegion
            // meta-data. If that entry is missing or the package lookup fails, serverRegion stays
            // empty.
            val applicationInfo: ApplicationInfo = ActivityTracker.getCurrentContext().packageManager
                .getApplicationInfo(ActivityTracker.getCurrentContext().packageName, PackageManager.GET_META_DATA)
            val metaData: BaseBundle? = applicationInfo.metaData
            val configuredRegion = metaData?.getString("UXCamServerRegion")
            if (configuredRegion != null) {
                serverRegion = configuredRegion
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // Only the first two region ids are compared with the configured name.
        val regionIds = RegionIds.ids.copyOf(2)
        var matchedId = 0
        for (id in regionIds) {
            if (RegionNames.nameOf(id) == serverRegion) {
                matchedId = id
                break
            }
        }
        // 0 means no region matched; fall back to the first one
        val regionId = if (matchedId != 0) matchedId else 1
        val urls = regionUrls.urls
        // Names missing from the URL map fall back to the "production" entry. If neither exists,
        // the !! below throws.
        var baseUrl = urls[RegionNames.nameOf(regionId)]
        if (baseUrl == null) {
            baseUrl = urls["production"]
        }
        // {region} is filled with the key's suffix, or "us" when the suffix is blank, and
        // {subDomain} with the hash prefix.
        val url = baseUrl!!
            .replace("{region}", if (!region.isBlank()) region else defaultRegion)
            .replace("{subDomain}", subDomain)

        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.method("POST", body)
        val request = requestBuilder.build()
        val buffer = Buffer()
        val requestBody: RequestBody? = request.body
        requestBody?.writeTo(buffer)
        val client: OkHttpClient = clientHolder.client
        // enqueue runs the call on OkHttp's dispatcher, so listener callbacks arrive on a
        // background thread, not the caller's.
        client.newCall(request).enqueue(callback)
    }
}
