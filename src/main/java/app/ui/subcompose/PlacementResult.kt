/*
 * Holds a measured size, its alignment lines and a placement block until placeChildren runs that
 * block. placeChildren points the shared PlacementScope at this result's width, at the measure
 * scope's layout direction and at the measure scope as coordinates, then runs the block and
 * restores the previous values. Nested placements therefore each see their own parent.
 */
package app.ui.subcompose

// Representation of the MeasureResult returned by MeasureScope.layout.
internal class PlacementResult(
    private val measuredWidth: Int,
    override val height: Int,
    override val alignmentLines: Map<AlignmentLine, Int>,
    private val measureScope: MeasureScope,
    private val placementBlock: PlacementScope.() -> Unit,
) : MeasureResult {
    override val width: Int
        get() = measuredWidth

    override fun placeChildren() {
        val placementScope = PlacementScope
        val layoutDirection = measureScope.layoutDirection
        val coordinator = measureScope as? NodeCoordinator

        val previousPlacementScopeWidth = placementScope.parentWidth
        placementScope.parentWidth = measuredWidth
        val previousPlacementScopeLayoutDirection = placementScope.parentLayoutDirection
        placementScope.parentLayoutDirection = layoutDirection
        val previousPlacementScopeCoordinator = placementScope.coordinates
        placementScope.coordinates = coordinator
        // The returned value is written back to the coordinator's placingForAlignment after the
        // block. When measureScope is not a NodeCoordinator, the coordinator is null and nothing
        // is written back.
        val prevPlacingForAlignment = placementScope.isPlacingForAlignment(coordinator)
        placementBlock.invoke(placementScope)
        coordinator?.placingForAlignment = prevPlacingForAlignment
        placementScope.parentWidth = previousPlacementScopeWidth
        placementScope.parentLayoutDirection =
            previousPlacementScopeLayoutDirection
        placementScope.coordinates = previousPlacementScopeCoordinator
    }
}
