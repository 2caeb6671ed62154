package app.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * A store's marker on the store map, clustered by the map's ClusterManager. [isSelected] marks the
 * user's favourite store, which is drawn with the selected icon.
 */
class MarkerItem(
    val isSelected: Boolean,
    private val location: LatLng
) : ClusterItem {

    /** The same value as [isSelected]. */
    val selected: Boolean
        get() = isSelected

    /** Names the marker drawn for this item: its position (ClusterSelectionHandler, MapController.findMarker). */
    val markerId: String
        get() = idOf(location)

    override fun getPosition(): LatLng = location

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null

    companion object {
        fun idOf(position: LatLng) = "${position.latitude},${position.longitude}"
    }
}
