package app.map

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The map's location button: centres the map on the last location (FragmentClickListener). */
class MapClickTask(private val controller: MapController, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LocationCenterCoroutine.center(controller)
    }
}

/** The fallback of LastLocationFetcher: loads the stores, near the location once the settings allow it. */
class LocationFetchAction(private val controller: MapController) : suspend () -> Unit {
    override suspend fun invoke() = LastLocationFetcher.fetchIfSettingsAllow(controller)
}

/** The fallback of ForegroundCheckCoroutine: shows the user's position once the settings allow it. */
class ForegroundFallbackAction(private val controller: MapController) : suspend () -> Unit {
    override suspend fun invoke() = ForegroundCheckCoroutine.enableIfSettingsAllow(controller)
}

/** The location-unavailable dialog's button (DialogCallback): closes it and loads the stores without a location. */
class DialogClickListener(private val controller: MapController) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        controller.lifecycleScope.launch { LastLocationFetcher.fetch(false, controller) }
    }
}
