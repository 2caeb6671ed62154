package app.map

import android.content.Context

/**
 * Draws each marker with an icon for its selection state and passes rendered items to [selectionHandler]
 */
class ClusterItemRenderer(
  val context: Context,
  map: Y4.c_2,
  clusterManager: d8.c_2<MarkerItem>
) : f8.d_2<MarkerItem>(context, map, clusterManager) {

  var selectionHandler: ClusterSelectionHandler? = null

  override fun d(item: MarkerItem, markerOptions: a5.f_2) {
    val icon = if (item.selected) {
      w1.a_2.getDrawable(context, 2131230977)
    } else {
      w1.a_2.getDrawable(context, 2131230999)
    }
    // If the drawable cannot be loaded, the marker options keep their icon.
    if (icon != null) {
      markerOptions.d =
        Q7.d_2.c(
          z1.b_2.a(
            icon,
            180,
            180,
            4
          )
        )
    }
  }

  /**
   * Each rendered item goes to the handler while one is set; after it is cleared, no one is
   * notified.
   */
  override fun e(clusterItem: MarkerItem, marker: a5.e_2) {
    selectionHandler?.invoke(clusterItem)
  }

}
