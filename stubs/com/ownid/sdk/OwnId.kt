// Stands for the OwnID SDK's com.ownid.sdk.OwnId (not served): a plain stand-in for the OwnID
// sign-in service. It keeps the instance settings and the app's providers; there is no OwnID
// service on this machine, so a sign-in started through it fails (see dsl.start) and the app's own
// password path is the way in.
package com.ownid.sdk

import android.content.Context
import com.ownid.sdk.dsl.OwnIdProvidersBuilder
import org.json.JSONException
import org.json.JSONObject

object OwnId {
    /** The appId of the instance made by createInstanceFromJson, or null before that. */
    @Volatile
    var appId: String? = null
        private set

    @Volatile
    var providers: OwnIdProvidersBuilder? = null
        internal set

    /** Throws IllegalStateException for a configuration without an appId, as the SDK does. */
    @JvmStatic
    fun createInstanceFromJson(context: Context, configurationJson: String, productName: String) {
        val appId = try {
            JSONObject(configurationJson).optString("appId")
        } catch (e: JSONException) {
            throw IllegalStateException("OwnId configuration is not valid JSON", e)
        }
        check(appId.isNotBlank()) { "OwnId configuration has no appId" }
        this.appId = appId
    }
}
