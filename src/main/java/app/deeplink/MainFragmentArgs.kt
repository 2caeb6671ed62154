/*
 * Reads the main fragment's navigation arguments from a bundle. A missing key gives a null
 * screenPath or a false overlay flag.
 */
package app.deeplink

import android.os.Bundle
import androidx.navigation.NavArgs

data class MainFragmentArgs(
    val screenPath: String? = null,
    val showInitialLoadingOverlay: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(MainFragmentArgs::class.java.classLoader)
            val screenPath = if (bundle.containsKey("screenPath")) {
                bundle.getString("screenPath")
            } else {
                null
            }
            val show = if (bundle.containsKey("showInitialLoadingOverlay")) {
                bundle.getBoolean("showInitialLoadingOverlay")
            } else {
                false
            }
            return MainFragmentArgs(screenPath = screenPath, showInitialLoadingOverlay = show)
        }
    }
}
