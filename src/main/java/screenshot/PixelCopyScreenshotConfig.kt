package screenshot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.view.SurfaceView
import java.lang.ref.WeakReference
import text.parse.ScreenshotCallback

/**
 * A holder class for configuration data used during a PixelCopy-based screenshot capture.
 * Encapsulates all necessary elements for a screenshot operation to function correctly.
 */
data class PixelCopyScreenshotConfig(
    val bitmap: Bitmap,
    val canvas: Canvas,
    val callback: ScreenshotCallback,
    val sensitiveViewCoordinates: List<RectF>,
    val context: Activity,
    val surfaceViewWeakReferenceList: List<WeakReference<SurfaceView>>
)
