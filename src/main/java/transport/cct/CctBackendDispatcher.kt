package transport.cct

import H1.C_2
import H1.y0_2
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.encoders.EncodingException
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import com.galdatec.hatch.more.presentation.ThisCouldBeYouFragment
import transport.cct.c_2
import f4.v_2
import k4.a_2
import q7.f_2
import refresh.RefreshAction
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared callback; what it does depends on the type of [target].
 */
class CctBackendDispatcher(@JvmField val target: Any?) : SwipeRefreshLayout.OnRefreshListener, C_2 {

    /**
     * The target must be a RefreshAction, or this cast throws. The indicator is turned on before
     * fetch runs on the calling thread, and it is never turned off here.
     */
    override fun onRefresh() {
        val action = target as RefreshAction
        action.refreshIndicator.setRefreshing(true)
        val result = action.fetch.invoke()
        action.onFetched.invoke(result)
    }

    /**
     * The target must be a ThisCouldBeYouFragment. The header's top margin is the fixed dimension
     * plus the top inset, so it is replaced each time and never grows. The insets are returned
     * unconsumed.
     */
    override fun b(v: View, insets: y0_2): y0_2 {
        // status bars and display cutout
        val systemBarInsets = insets.a.f(129)
        val fragment = target as ThisCouldBeYouFragment
        val header = fragment.binding.header.e
        val params = header.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = fragment.binding.e.resources.getDimensionPixelSize(2131166149) + systemBarInsets.b
        header.layoutParams = params
        return insets
    }

    /**
     * The target must be a c_2. Failures while opening or writing become status results: 500 for
     * connection failures and 400 for encoding or other I/O errors. Reading the response can still
     * throw.
     */
    @Throws(IOException::class)
    fun send(request: c_2.a_2): c_2.b_2 {
        val backend = target as c_2
        val tag = "TRuntime." + "CctTransportBackend"
        val loggable = Log.isLoggable(tag, 4)
        val url = request.a
        if (loggable) {
            LogInstrumentation.i(tag, String.format("Making request to: %s", url))
        }
        val httpURLConnection = URLConnectionInstrumentation.openConnection(url.openConnection()) as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        httpURLConnection.connectTimeout = 30000
        httpURLConnection.readTimeout = backend.g
        httpURLConnection.doOutput = true
        // Redirects are not followed. A 301, 302 or 307 comes back with its Location so the caller
        // can decide what to do.
        httpURLConnection.instanceFollowRedirects = false
        httpURLConnection.requestMethod = "POST"
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")

        val apiKey = request.c
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Closing the gzip stream writes its trailer. This must finish before responseCode is
            // read.
            httpURLConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    val dataEncoder = backend.a
                    val body = request.b
                    val writer = BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    val encoderConfig = dataEncoder.a
                    val json = f_2(writer, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d)
                    json.a(body)
                    json.c()
                    json.b.flush()
                }
            }
        } catch (e: ConnectException) {
            a_2.b(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return c_2.b_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            a_2.b(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return c_2.b_2(500, null, 0L)
        } catch (e: EncodingException) {
            a_2.b(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return c_2.b_2(400, null, 0L)
        } catch (e: IOException) {
            a_2.b(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return c_2.b_2(400, null, 0L)
        }

        val responseCode = httpURLConnection.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, 4)) {
            LogInstrumentation.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        a_2.a(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        a_2.a(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")

        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            // Any other non-200 status returns without reading the body, with a wait of 0.
            if (responseCode != 200) {
                return c_2.b_2(responseCode, null, 0L)
            }
            return httpURLConnection.inputStream.use { inputStream ->
                val stream =
                        if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                stream.use {
                    val nextRequestWaitMillis = v_2.a(BufferedReader(InputStreamReader(it))).a
                    c_2.b_2(responseCode, null, nextRequestWaitMillis)
                }
            }
        }
        val field = httpURLConnection.getHeaderField("Location")
        // If the Location header is missing, the URL constructor throws MalformedURLException.
        return c_2.b_2(responseCode, URL(field), 0L)
    }
}
