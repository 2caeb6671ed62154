/*
 * Renders cluster items as markers whose icon depends on each item's selected flag; the chosen
 * drawable is turned into a 180 by 180 bitmap before the marker is drawn. After a marker has been
 * rendered, its item is passed to the optional selection handler.
 */
package app.map

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import androidx.core.content.ContextCompat

/**
 * Draws each marker with an icon for its selection state and passes rendered items to [selectionHandler]
 */
class ClusterItemRenderer(
  val context: Context,
  map: GoogleMap,
  clusterManager: ClusterManager<MarkerItem>
) : DefaultClusterRenderer<MarkerItem>(context, map, clusterManager) {

  /**
   * Null means rendered items are not reported. ClusterSelectionHandler sets this to null after it
   * acts, so it acts only once.
   */
  var selectionHandler: ClusterSelectionHandler? = null

  override fun onBeforeClusterItemRendered(item: MarkerItem, markerOptions: MarkerOptions) {
    val icon = if (item.selected) {
      ContextCompat.getDrawable(context, 2131230977)
    } else {
      ContextCompat.getDrawable(context, 2131230999)
    }
    // If the drawable is missing, the default marker icon stays in place.
    if (icon != null) {
      markerOptions.icon(
        BitmapDescriptorFactory.fromBitmap(
          icon.toBitmap(
            180,
            180
          )
        )
      )
    }
  }

  override fun onClusterItemRendered(clusterItem: MarkerItem, marker: Marker) {
    selectionHandler?.invoke(clusterItem)
  }

}
