package app.map

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.navigateTo
import app.location.permission.FeatureFlag2
import app.location.permission.PermissionChecker
import app.profile.favorites.FragmentActionCallback
import app.storelocator.StoreLocatorViewModel
import app.stores.ui.ChooseMyStoreMapUiModel
import com.galdatec.hatch.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.clustering.ClusterManager
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The store map (galdatec://main/map): the stores of the store sync as clustered markers on Google's
 * map ([StoreLocatorViewModel]), the tapped or favourite store on a card below it, and a button that
 * centres the map on the user's last location. With the argument isSelectable, the card's button
 * saves the store as the user's store before its details open. Google's map renderer is a device
 * here: without it [googleMap] stays null, no marker is drawn and camera updates are dropped; the
 * stores still load, near the location that Android's location services give.
 */
class MapController : Fragment(R.layout.fragment_map_page), OnMapReadyCallback {

    private val isSelectable by lazy { arguments?.getBoolean("isSelectable") ?: false }

    val storeLocator: StoreLocatorViewModel by viewModel { parametersOf(isSelectable) }

    /** Set once Google's map is ready. */
    var googleMap: GoogleMap? = null

    lateinit var storeClusterRenderer: ClusterItemRenderer

    private var clusterManager: ClusterManager<MarkerItem>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(this)
        view.findViewById<View>(R.id.fab)!!.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { MapClickTask(this@MapController, null)(this) }
        }
        storeLocator.cameraUpdate.observe(viewLifecycleOwner, LiveDataObserverAdapter(FragmentActionCallback(this, 1)))
        storeLocator.markers.observe(viewLifecycleOwner) { showMarkers(it) }
        storeLocator.selectedStoreEvent.observe(viewLifecycleOwner) { showStoreCard(it) }
        storeLocator.storeDetailEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { navigateTo(findNavController(), it) }
        }
        val usePermissionCheck = PermissionChecker.run { hasAllPermissionsForFragment(FeatureFlag2.SET_STORE_PROMPT) }
        viewLifecycleOwner.lifecycleScope.launch { LastLocationFetcher.fetch(usePermissionCheck, this@MapController) }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        val manager = ClusterManager<MarkerItem>(requireContext(), map)
        storeClusterRenderer = ClusterItemRenderer(requireContext(), map, manager)
        manager.renderer = storeClusterRenderer
        manager.setOnClusterItemClickListener { item ->
            findMarker(item.markerId)?.let { storeLocator.selectStore(it) }
            true
        }
        map.setOnCameraIdleListener(manager)
        map.setOnMarkerClickListener(manager)
        map.setOnMapClickListener { onMapClick() }
        clusterManager = manager
        showMarkers(storeLocator.markers.value)
        val usePermissionCheck = PermissionChecker.run { hasAllPermissionsForFragment(FeatureFlag2.SET_STORE_PROMPT) }
        viewLifecycleOwner.lifecycleScope.launch { ForegroundCheckCoroutine.check(usePermissionCheck, this@MapController) }
    }

    private fun showMarkers(markers: List<MarkerItem>?) {
        val manager = clusterManager ?: return
        manager.clearItems()
        manager.addItems(markers.orEmpty())
        // The favourite store's marker selects its store once it is drawn.
        storeClusterRenderer.selectionHandler = ClusterSelectionHandler(this)
        manager.cluster()
    }

    /** The drawn marker of [markerId] (a [MarkerItem.markerId]), or null. */
    fun findMarker(markerId: String): Marker? =
        clusterManager?.markerCollection?.markers?.find { MarkerItem.idOf(it.position) == markerId }

    private fun showStoreCard(model: ChooseMyStoreMapUiModel) {
        val item = model.storeUiDetails ?: return
        val card = requireView().findViewById<View>(R.id.store_card)!!
        card.findViewById<TextView>(R.id.store_card_title)!!.text = item.storeUiDetails.title
        card.findViewById<TextView>(R.id.store_card_address)!!.text = item.storeUiDetails.address
        card.findViewById<View>(R.id.store_card_button)!!.setOnClickListener { storeLocator.clickListener.bind(it, item) }
        card.visibility = View.VISIBLE
    }

    /** A tap on the map away from the markers closes the store card. */
    fun onMapClick() {
        view?.findViewById<View>(R.id.store_card)?.visibility = View.GONE
    }

    /** The last location that Android's location services know, or null without one or the permission. */
    fun fetchLastLocation(): Location? {
        val manager = requireContext().getSystemService(LocationManager::class.java) ?: return null
        return try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    fun centerMap(latitude: Double, longitude: Double) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
    }

    /** Shows the user's position on the map, once the location permission is granted. */
    fun enableMyLocation() {
        val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        if (granted) googleMap?.isMyLocationEnabled = true
    }

    /**
     * The location settings are off: says so, with a button that runs [action] (the check again,
     * offering the settings' own dialog). [message] replaces the default text.
     */
    fun showFallback(action: suspend () -> Unit, message: String?) {
        Snackbar.make(requireView(), message ?: getString(R.string.location_unavailable_message), Snackbar.LENGTH_LONG)
            .setAction(R.string.location_unavailable_ok) { viewLifecycleOwner.lifecycleScope.launch { action() } }
            .show()
    }
}
