/*
 * Converts an OkHttp call outcome into VerificationListener events: a transport IOException goes
 * to onError, and a received response has its body parsed as JSON. A parse error is printed and
 * sent to ErrorReporter, which leaves the result null.
 */
package app.tracking

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/** Verify callback */
class VerificationCallback constructor(private val listener: VerificationListener) : Callback {
    override fun onFailure(call: Call, throwable: IOException) {
        listener.onError(throwable)
    }

    override fun onResponse(call: Call, response: Response) {
        var json: JSONObject? = null
        try {
            val responseBody = response.body
            if (responseBody != null) {
                json = JSONObject(responseBody.string())
            }

        } catch (e: JSONException) {
            e.printStackTrace()
            val errorMessage = "[#status#] #method#"
                .replace("#method#", "ApiServiceImpl -> Verify():")
                .replace("#status#", "FAIL")

            ErrorReporter.report(errorMessage,
                hashMapOf("site_of_error" to "try { }",
                "reason" to e.message))
        }
        // Only a parsed body with status 200 reaches onSuccess. A 200 with no body or an
        // unparsable body goes to onFailure, and so does any other status code even when its JSON
        // is valid.
        if (json != null && response.code == 200) {
            listener.onSuccess(json!!, response.sentRequestAtMillis, response.receivedResponseAtMillis)
        } else {
            listener.onFailure(response)
        }
    }
}
