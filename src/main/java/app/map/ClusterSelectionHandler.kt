/*
 * Acts only on the rendered item that equals the locator's selected marker. It detaches itself
 * from the renderer, then looks up that marker by id and selects it.
 */
package app.map

class ClusterSelectionHandler(
  private val controller: MapController
) : (MarkerItem) -> Unit {

  override fun invoke(markerItem: MarkerItem) = with(controller) {
    if (storeLocator.selectedMarker == markerItem) {
      storeClusterRenderer.selectionHandler = null
      findMarker(markerItem.markerId)?.let { marker ->
        storeLocator.selectStore(marker)
      }
    }
  }

}
