package app.ui.subcompose

interface MeasureScope : LayoutDensityScope {
    /**
     * Creates a layout of the given size and [alignmentLines].
     *
     * Children are placed inside the [placementBlock].
     */
    fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int>,
        placementBlock: PlacementScope.() -> Unit
    ): MeasureResult {
        // The block is stored here, not run. It runs only when placeChildren is called on the
        // result.
        return PlacementResult(width, height, alignmentLines, this, placementBlock)
    }
}
