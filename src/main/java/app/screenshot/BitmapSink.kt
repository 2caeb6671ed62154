/*
 * Saves a captured bitmap on the shared AppComponents clock and creates that singleton the first
 * time it is needed.
 */
package app.screenshot

import android.graphics.Bitmap
import listener.BitmapListener
import app.startup.AppComponents

internal class BitmapSink : BitmapListener {
    override fun onBitmapReady(bitmap: Bitmap) {
    }

    fun storeBitmap(bitmap: Bitmap?) {
        if (AppComponents.instance == null) {
            AppComponents.instance = AppComponents()
        }
        val components = AppComponents.instance
        // A null bitmap is stored too and replaces any earlier one.
        components!!.clock.bitmap = bitmap
    }
}
