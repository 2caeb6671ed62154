/*
 * A modifier element that receives the MeasureNode it works with through a single setter.
 */
package app.ui.subcompose;

public interface NodeCoordinatesOwner extends androidx.compose.ui.Modifier.Element {
    void setMeasureBlock(MeasureNode measureBlock);
}
