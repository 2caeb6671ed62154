/*
 * Gives static access to a fragment's child manager and attaches screen-tracking fragment
 * callbacks to an activity. Both rely on the shared ComponentRegistry, which is built on demand
 * from the DataModule and CoreModule singletons. Callbacks are attached only when both the
 * settings flag and the tracker options flag are on. The ScreenFragmentCallbacks object is stored
 * on the registry and reused for later activities.
 */
package app.tracking

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.core.CoreModule
import app.data.DataModule

class FragmentManagerHelper {

    companion object {

        @JvmStatic
        fun getChildFragmentManagerSafely(fragment: Fragment): FragmentManager? {
            try {
                // childFragmentManager throws IllegalStateException when the fragment is not
                // attached to a host. That case is reported and turned into null, so callers must
                // check for null before walking child fragments.
                return fragment.childFragmentManager
            } catch (e: IllegalStateException) {
                val paramsMap: MutableMap<String, String?> = HashMap()
                // After the placeholder is replaced, the event name is "[ EXCEPTION ]".
                val errorEventName = "[ #event# ]"
                    .replace("#event#", "EXCEPTION")
                paramsMap["site_of_error"] =
                    "UXCamFragmentDataBuilder::getChildFragmentManager()"
                paramsMap["reason"] = e.message
                Analytics.logEvent(errorEventName, paramsMap)
            }

            // This is reached only after the exception has been logged.
            return null
        }

        @JvmStatic
        fun registerFragmentCallbacks(activity: Activity) {
            // Builds the registry lazily, creating each module on first use. The same block is
            // repeated before each later read, so every read finds a non-null instance.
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
            val settingsEnable = registry.settings.enabled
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
            val trackerRegistry = ComponentRegistry.instance!!
            val moduleScreenRecorder =
                trackerRegistry.trackerOptions.enabled
            // Both flags must be true; if either is off, no callbacks are attached and the
            // activity is left untouched.
            if (moduleScreenRecorder && settingsEnable) {
                // An activity that is not a FragmentActivity has no support fragment manager and is skipped.
                val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return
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
                val callbackRegistry = ComponentRegistry.instance!!
                // The callbacks are created once and bound to the registry's screenTracker, so
                // every registered activity shares this one instance.
                if (callbackRegistry.fragmentCallbacks == null) {
                    val screenTracker = callbackRegistry.screenTracker
                    callbackRegistry.fragmentCallbacks = ScreenFragmentCallbacks(screenTracker)
                }
                val fragmentCallbacks = callbackRegistry.fragmentCallbacks!!
                // The true argument makes the callbacks fire for fragments nested in child
                // managers as well as for top-level ones.
                fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
            }
        }
    }
}
