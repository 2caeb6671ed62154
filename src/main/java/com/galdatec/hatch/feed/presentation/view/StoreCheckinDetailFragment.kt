package com.galdatec.hatch.feed.presentation.view

import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.bindBanner
import app.binding.bindInfoDialog
import app.binding.navigateFromView
import app.commerce.CheckInResultHandler
import app.commerce.StoreCheckinViewModel
import app.eventcheckin.CheckinArgsProvider
import app.eventcheckin.FragmentCallback
import app.feed.listeners.GeofenceAddObserver
import app.feed.listeners.GeofencePermissionObserver
import app.feed.listeners.GeofenceRemoveObserver
import app.feed.listeners.LocationUpdatesObserver
import app.feed.listeners.StoreCheckinLaunchAction
import app.feed.listeners.StoreCheckinLocationHandler
import app.feed.listeners.StoreCheckinResultHandler
import app.feed.listeners.locationPermissionCheckCoroutine
import app.location.permission.FeatureFlag2
import app.location.permission.PermissionChecker
import app.location.permission.PermissionResultContract
import app.observable.ObservableSource
import app.ui.OneShotEvent
import chatmessages.CheckinStatus
import com.galdatec.hatch.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import kotlin.coroutines.Continuation

/**
 * The store check-in screen: the store's check-in activity and a button that follows
 * [StoreCheckinViewModel.storeRequirement]. The check-in permissions come first (the privacy
 * dialog, then PermissionActivity through [requestPermissionLauncher]); with the location on, the
 * stores around the user get geofences and the location is followed; at a store the button checks
 * in ([CheckInResultHandler] shows the points).
 */
class StoreCheckinDetailFragment : Fragment(R.layout.fragment_store_checkin_detail) {

    val viewModel: StoreCheckinViewModel by viewModel(parameters = { CheckinArgsProvider(this, 1).invoke() as ParametersHolder })

    val requestPermissionLauncher: ActivityResultLauncher<FeatureFlag2> =
        registerForActivityResult(PermissionResultContract(), PermissionResultCallback(this))

    val geofencingClient: GeofencingClient by lazy { LocationServices.getGeofencingClient(requireContext()) }

    val fusedLocationClient: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(requireContext()) }

    /** The same interval as the location settings check: every 3000 ms, never faster than 1000 ms. */
    val locationRequest: LocationRequest = LocationRequest.Builder(100, 3000L).setMinUpdateIntervalMillis(1000L).build()

    @Suppress("UNCHECKED_CAST")
    val locationCallbackLazy: Lazy<LocationCallback> = lazy(FragmentCallback(this, 1) as () -> LocationCallback)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = view.findViewById<TextView>(R.id.store_checkin_title)!!
        val description = view.findViewById<TextView>(R.id.store_checkin_description)!!
        val store = view.findViewById<TextView>(R.id.store_checkin_store)!!
        val button = view.findViewById<Button>(R.id.store_checkin_button)!!
        val dialog = view.findViewById<ViewGroup>(R.id.store_checkin_dialog)!!
        val banner = view.findViewById<ViewGroup>(R.id.store_checkin_banner)!!
        viewModel.activityLiveData.observe(viewLifecycleOwner) {
            title.text = it.title.ifBlank { it.name }
            description.text = it.description
        }
        viewModel.favoriteLiveData.observe(viewLifecycleOwner) { dialog.bindInfoDialog(it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { banner.bindBanner(it) }
        viewModel.checkinLiveData.observe(viewLifecycleOwner) { navigateFromView(view, it) }
        val addGeofences = GeofenceAddObserver(this)
        val removeGeofences = GeofenceRemoveObserver(this)
        val locationUpdates = LocationUpdatesObserver(this)
        val askPermissions = GeofencePermissionObserver(this)
        val askLocation = StoreCheckinResultHandler(this)
        viewModel.redeemLiveData.observe(viewLifecycleOwner) { addGeofences(it) }
        viewModel.itemNamesLiveData.observe(viewLifecycleOwner) { removeGeofences(it) }
        viewModel.geofenceResultLiveData.observe(viewLifecycleOwner) { locationUpdates(it) }
        viewModel.navigationLiveData.observe(viewLifecycleOwner) { askPermissions(it) }
        viewModel.dismissLiveData.observe(viewLifecycleOwner) { askLocation.invoke(it) }
        val showState = {
            val status = viewModel.storeRequirement.get()
            button.setText(status.labelRes)
            button.isEnabled = status == CheckinStatus.PERMISSION_NEEDED || status == CheckinStatus.LOCATION_OFF ||
                status == CheckinStatus.CHECK_IN
            store.text = viewModel.nearestGeofence?.name ?: ""
        }
        viewModel.storeRequirement.addObserver(object : ObservableSource.Observer2 {
            override fun onChanged(sender: ObservableSource?, propertyId: Int) {
                view.post { showState() }
            }
        })
        showState()
        button.setOnClickListener {
            when (viewModel.storeRequirement.get()) {
                CheckinStatus.CHECK_IN -> viewModel.nearestGeofence?.let { nearest ->
                    viewModel.isLoading.set(true)
                    viewModel.favoriteUseCase.execute(
                        Pair(nearest, viewModel.activityLiveData.value?.id ?: ""),
                        CheckInResultHandler(viewModel, nearest),
                    )
                }
                CheckinStatus.PERMISSION_NEEDED -> viewModel.navigationLiveData.value = OneShotEvent(Unit)
                CheckinStatus.LOCATION_OFF -> viewModel.dismissLiveData.value = OneShotEvent(Unit)
                else -> {}
            }
        }
        if (PermissionChecker.hasAllPermissions(requireContext(), FeatureFlag2.STORE_CHECKIN)) {
            lifecycleScope.launch { locationPermissionCheckCoroutine(this@StoreCheckinDetailFragment) }
        } else {
            viewModel.storeRequirement.set(CheckinStatus.PERMISSION_NEEDED)
        }
    }

    /** The permission screen's answer, as [PermissionResultCallback] takes it. */
    fun handlePermissionResults(granted: Boolean) = PermissionResultCallback(this).onActivityResult(granted)

    /** The location is off: the button offers to check it again. */
    fun showLocationSettingsRequired() {
        viewModel.storeRequirement.set(CheckinStatus.LOCATION_OFF)
    }

    /** The button asked for the location again (LOCATION_OFF): the settings are checked anew. */
    fun onCheckinResult() {
        StoreCheckinLaunchAction(this).invoke()
    }

    /** The location check that StoreCheckinLaunchAction starts in the fragment's lifecycle scope. */
    class CheckLocationEnabledCoroutine(
        private val fragment: StoreCheckinDetailFragment,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = checkLocationEnabled(fragment)
    }

    companion object {
        /**
         * Permissions and location are there: the user's last location registers the geofences of
         * the stores around it (StoreCheckinLocationHandler).
         */
        fun startCheckinFlow(fragment: StoreCheckinDetailFragment) {
            fragment.fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? -> StoreCheckinLocationHandler(fragment).invoke(location) }
        }

        /** The location was turned on after the check: the store is not reached yet. */
        fun onLocationEnabled(fragment: StoreCheckinDetailFragment) {
            fragment.viewModel.storeRequirement.set(CheckinStatus.MUST_BE_IN_STORE)
            startCheckinFlow(fragment)
        }
    }
}
