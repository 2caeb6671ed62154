/*
 * Builds a coroutine block that, when run in a scope, launches the drawing on the main dispatcher
 * and returns its Job. If the config holds a WebView reference that is still alive, the target
 * view is copied through its drawing cache. Otherwise the view draws itself directly onto the
 * config's canvas.
 */
package app.screenshot

import android.graphics.Canvas
import android.view.View
import capture.CaptureConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.validateLogTag
import java.lang.ref.WeakReference

internal fun captureScreenshot(
    config: LegacyScreenshotConfig,
    sink: ScreenshotCapturer
): suspend CoroutineScope.() -> Job = {
    launch(Dispatchers.Main) {
        System.currentTimeMillis()
        config.javaClass
        val canvas: Canvas = config.canvas
        val gConfig: CaptureConfig? = config.config
        val flutterRef: WeakReference<*>? = config.webView
        // A reference whose WebView has already been collected is treated as no reference and
        // takes the direct-draw branch.
        if (flutterRef != null && flutterRef.get() != null) {
            validateLogTag()
            sink.javaClass
            if (gConfig != null) {
                val view: View = gConfig.view
                // The cache must be enabled before drawingCache is read, and it is switched off
                // again right after the copy.
                view.isDrawingCacheEnabled = true
                // The cache bitmap is placed at the canvas origin with no Paint.
                canvas.drawBitmap(view.drawingCache, 0f, 0f, null)
                view.isDrawingCacheEnabled = false
            }
        } else {
            validateLogTag()
            if (gConfig != null) {
                gConfig.view.draw(canvas)
            }
        }
        System.currentTimeMillis()
        validateLogTag()
    }
}
