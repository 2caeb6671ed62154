package com.galdatec.hatch.feed.presentation.view

import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.commerce.CheckInResultHandler
import app.commerce.StoreCheckinViewModel
import app.databinding2.DetailBinding
import app.feed.spec.CardCarouselFeedItemSpec
import app.eventcheckin.CheckinArgsProvider
import app.eventcheckin.FragmentCallback
import app.feed.listeners.ContentMarginInsetsListener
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
 * The store check-in screen, bound through its binding ([DetailBinding]): the store's check-in
 * activity and a button that follows [StoreCheckinViewModel.storeRequirement], with the store
 * reached. The check-in permissions come first (the privacy dialog, then PermissionActivity through
 * [requestPermissionLauncher]); with the location on, the stores around the user get geofences and
 * the location is followed; at a store the button checks in ([CheckInResultHandler] shows the
 * points).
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

    /** The screen's binding (fragment_store_checkin_detail), set as the view is created. */
    lateinit var binding: DetailBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DetailBinding(DataBindingUtil.getDefaultComponent(), view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // The carousels' section style: the default one, as the other detail screens give theirs.
        binding.setHeaderModel(CardCarouselFeedItemSpec())
        ViewCompat.setOnApplyWindowInsetsListener(view, ContentMarginInsetsListener(this))
        val store = view.findViewById<TextView>(R.id.store_checkin_store)!!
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
        // The store reached, which the binding does not show, follows the check-in state.
        viewModel.storeRequirement.addObserver(object : ObservableSource.Observer2 {
            override fun onChanged(sender: ObservableSource?, propertyId: Int) {
                view.post { store.text = viewModel.nearestGeofence?.name ?: "" }
            }
        })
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
