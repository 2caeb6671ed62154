/*
 * Forwards touch events to TouchEventHandler while a touch listener is set on the registry's
 * touchSettings. It never consumes the event, so the view's own handling continues.
 */
package app.tracking

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.core.CoreModule
import app.data.DataModule

class TouchTracker : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        if (ComponentRegistry.instance == null) {
            if (DataModule.instance == null) {
                DataModule.instance = DataModule()
            }
            val dataModule = DataModule.instance!!
            if (CoreModule.instance == null) {
                CoreModule.instance = CoreModule()
            }
            val coreModule = CoreModule.instance!!
            ComponentRegistry.instance = ComponentRegistry(dataModule, coreModule)
        }
        val registry = ComponentRegistry.instance!!
        // The registry is built on demand first, so this read always has an instance. A null
        // listener means touch tracking is off.
        val isTouchEnabled = registry.touchSettings.listener != null
        if (isTouchEnabled) {
            TouchEventHandler.handle(motionEvent)
        }
        // Returning false leaves the event unconsumed, so the view still receives clicks and
        // scrolls as usual.
        return false
    }
}
