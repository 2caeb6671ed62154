package app.ui.subcompose;

/**
 * Element that is handed a MeasureNode through setMeasureBlock.
 */
public interface NodeCoordinatesOwner extends z0.f_2.b_2 {
    void setMeasureBlock(MeasureNode measureBlock);
}
