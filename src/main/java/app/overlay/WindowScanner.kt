/*
 * Uses reflection on the activity's window manager to list the root views of its attached windows
 * that are currently shown. Each entry holds the view's on-screen bounds and its layout params.
 */
package app.overlay

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import app.windows.ScannedWindow

object WindowScanner {
    fun findVisibleWindows(activity: Activity): ArrayList<ScannedWindow> {
        val windows = arrayListOf<ScannedWindow>()
        /*
            WindowManagerImpl is a private class, so any error falls back to its "mGlobal" field.
         */
        val windowManager = try {
            ensureField(activity.windowManager::class.java, "mWindowManager")
            readField(activity.windowManager, "mWindowManager")
        } catch (ex: Throwable) {
            readField(activity.windowManager, "mGlobal")
        }

        // mRoots and mParams are read as parallel lists. The root at index i is paired with the
        // params at the same index.
        val viewRoots = getFieldValue(windowManager, "mRoots") as List<*>
        @Suppress("UNCHECKED_CAST")
        val layoutParams = getFieldValue(windowManager, "mParams") as List<WindowManager.LayoutParams>

        // The Array is built only for the side effects of its init block. The results are
        // collected in windows.
        Array(size = viewRoots.size, init = { index ->
            val viewRoot = viewRoots[index]

            // The root view held by the ViewRootImpl.
            val webview = getFieldValue(viewRoot, "mView") as View

            // Screen bounds of the root view.
            val location = IntArray(2)
            webview.getLocationOnScreen(location)

            val occludableBounds =
                Rect(location[0], location[1], location[0] + webview.width, location[1] + webview.height)

            if (webview.isShown) {

                // Hidden roots are skipped, so the result can hold fewer entries than mRoots.
                windows += ScannedWindow(
                    view = webview,
                    navigationBounds = occludableBounds,
                    viewLayoutParams = layoutParams[index]
                )
            }
        })

        return windows
    }
}
