/*
 * Finishes a PixelCopy screenshot by layering content onto config.canvas in a fixed order: the
 * copied bitmap, then each live SurfaceView, then the drawer's output over sensitive areas, then
 * filled red boxes over sensitive and occluded Compose bounds. Each layer is painted over the ones
 * before it. The callback always receives config.bitmap, even when the copy failed and none of the
 * layers were drawn.
 */
package screenshot

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.PixelCopy
import app.logging.LogTagUtils
import app.startup.AppComponents
import java.util.Collections
import kotlinx.coroutines.runBlocking
import occlusion.OccludingComposable
import surfaceview.SurfaceViewRenderer
import window.overlay.SensitiveViewDrawer

/**
 * Listener for handling the completion of a PixelCopy request.
 * This class is responsible for drawing SurfaceView content, sensitive views, Compose content,
 * and invoking the final callback once the screenshot is complete.
 */
class PixelCopyFinishListener(
    private val bitmap: Bitmap,
    private val config: PixelCopyScreenshotConfig,
    private val screenshotter: PixelCopyScreenshotter,
    private val drawer: SensitiveViewDrawer
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        // Any result other than SUCCESS skips all drawing.
        if (copyResult == PixelCopy.SUCCESS) {
            // Source and destination are the same full-size rect, so the copy is drawn unscaled at
            // the origin.
            val src = Rect(0, 0, bitmap.width, bitmap.height)
            val dst = Rect(0, 0, bitmap.width, bitmap.height)
            val canvas = config.canvas
            canvas.drawBitmap(bitmap, src, dst, null)
            // SurfaceView content is drawn before the copy is handed on
            runBlocking {
                // SurfaceViews already collected through their weak references are dropped.
                val surfaceViews = config.surfaceViewWeakReferenceList.mapNotNull { weakRef ->
                    weakRef.get()
                }
                surfaceViews.forEach { surfaceView ->
                    SurfaceViewRenderer(surfaceView, config.canvas).render()
                }
            }

            val mappedSensitiveViewBounds = config.sensitiveViewCoordinates
            drawer.draw(config.context, canvas, mappedSensitiveViewBounds)

            if (mappedSensitiveViewBounds.isNotEmpty()) {
                val debugPaint = Paint().apply { // Cover sensitive areas with filled red boxes
                    color = Color.RED
                    strokeWidth = 3f
                    style = Paint.Style.FILL
                }
                mappedSensitiveViewBounds.forEach { rect ->
                    canvas.drawRect(rect, debugPaint)
                }
                LogTagUtils.getTag(screenshotter)
                mappedSensitiveViewBounds.toString()
            }
            val occludedComposeBounds = ArrayList<RectF>()
            val occludeComposables = ArrayList<OccludingComposable>()
            // The session's occluding composables are copied into a local list before being passed
            // to storage.
            for (composable in Collections.unmodifiableList(AppComponents.get().sessionManager.occludeComposableList)) {
                occludeComposables.add(composable)
            }
            // storage.filterOccluded supplies the rectangles to paint over.
            occludedComposeBounds.addAll(AppComponents.get().storage.filterOccluded(occludeComposables))
            if (occludedComposeBounds.isNotEmpty()) {
                val debugPaint = Paint().apply {
                    color = Color.RED
                    strokeWidth = 3f
                    style = Paint.Style.FILL
                }
                occludedComposeBounds.forEach { rect ->
                    canvas.drawRect(rect, debugPaint)
                }
                LogTagUtils.getTag(screenshotter)
                occludedComposeBounds.toString()
            }
        }
        // This runs on both success and failure, so the caller is called back exactly once per
        // copy.
        config.callback.onCaptured(config.bitmap)
    }
}
