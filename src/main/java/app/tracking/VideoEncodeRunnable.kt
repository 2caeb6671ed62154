/*
 * Runs one video encoding session on the calling thread. It sizes the encoder from the current log
 * config, sets it up and binds its EGL context, then drains output until
 * EncoderFlags.stopRequested is set. After a stop it finishes encoding; an exception is reported
 * as an error event instead. The encoder is released in a finally block before listeners are told
 * of success or failure.
 */
package app.tracking

import android.opengl.EGL14
import app.analytics.config.AnalyticsConfigProvider
import app.analytics.state.AnalyticsStateProvider
import app.logging.LogConfigs
import app.util.toMillis
import app.util.toPixelSize
import java.util.HashMap

internal class VideoEncodeRunnable(private val encoderState: VideoEncoderState) : Runnable {

    override fun run() {
        val encoder = encoderState
        val listeners = encoder.listeners

        encoder.width = LogConfigs.current().width.toPixelSize()
        encoder.height = LogConfigs.current().height.toPixelSize()
        encoder.bitrate = 150000

        var isSuccessful = false
        try {
            try {
                encoder.setupEncoder()

                val eglHandles = encoder.eglHandles
                // The encoder's own surface serves as both draw and read surface, so GL rendering
                // on this thread goes into it.
                EGL14.eglMakeCurrent(eglHandles.display, eglHandles.surface, eglHandles.surface, eglHandles.context)
                VideoEncoderState.EglHandles.checkError("eglMakeCurrent")

                val timeoutUs = ConfigKeys.waitTimeNs
                MainLoop@ while (!EncoderFlags.stopRequested) {
                    encoder.drainEncoder(timeoutUs)

                    // Lazily creates the shared analytics instance.
                    if (AnalyticsSingleton.instance == null) {
                        if (AnalyticsConfigProvider.instance == null) {
                            AnalyticsConfigProvider.instance = AnalyticsConfigProvider()
                        }
                        val configProvider = AnalyticsConfigProvider.instance!!
                        if (AnalyticsStateProvider.instance == null) {
                            AnalyticsStateProvider.instance = AnalyticsStateProvider()
                        }
                        val stateProvider = AnalyticsStateProvider.instance!!
                        AnalyticsSingleton.instance = AnalyticsSingleton(configProvider, stateProvider)
                    }
                    val analytics = AnalyticsSingleton.instance!!
                    val encoderStats = analytics.encoderState()
                    // A non-positive timeout in the shared encoder stats is filled with the drain
                    // wait converted to milliseconds.
                    if (encoderStats.timeoutMs <= 0.0f) {
                        encoderStats.timeoutMs = ConfigKeys.waitTimeNs.toMillis()
                    }

                    // The pause between drains is 100 short sleeps, e.g. 100 × 10 ms ≈ 1 s with a
                    // divisor of 1. The stop flag is checked after each sleep, and the labeled
                    // break jumps straight to finishEncoding.
                    for (i in 0 until 100) {
                        Thread.sleep((10 / VideoEncoderState.sleepDivisor).toLong())
                        if (EncoderFlags.stopRequested) break@MainLoop
                    }
                }

                encoder.finishEncoding(true)

                isSuccessful = true
            } catch (e: Exception) {
                val params = HashMap<String, String?>()
                val eventName = "[ #event# ]".replace("#event#", "EXCEPTION")
                params["site_of_error"] = "GLMediaCodecEncoder::encodeVideoToMp4()"
                params["reason"] = e.message
                ErrorReporterHelper.logEvent(eventName, params)
            }
        } finally {
            encoder.release()
        }

        if (isSuccessful) {
            listeners.forEach {
                it.onEncodingFinished()
            }
        } else {
            listeners.forEach {
                it.onEncodingFailed()
            }
        }
    }
}
