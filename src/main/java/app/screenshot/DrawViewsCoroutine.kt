/*
 * Returns a coroutine block that renders each FlutterSurfaceView still alive in the list onto one
 * shared canvas, in list order, through SurfaceViewRenderer.
 */
package app.screenshot

import android.graphics.Canvas
import io.flutter.embedding.android.FlutterSurfaceView
import kotlinx.coroutines.CoroutineScope
import rendering.SurfaceViewRenderer
import java.lang.ref.WeakReference
import java.util.ArrayList

internal fun drawViews(
    surfaces: ArrayList<WeakReference<FlutterSurfaceView>>,
    canvas: Canvas
): suspend CoroutineScope.() -> Unit = {
    for (weakRef in surfaces) {
        val flutterSurfaceView = weakRef.get()
        // Views that have already been collected are skipped without notice.
        if (flutterSurfaceView != null) {
            SurfaceViewRenderer(flutterSurfaceView, canvas).draw()
        }
    }
}
