/*
 * Describes a node that reports whether it is attached, its coordinator and its size. It converts
 * positions and sizes passed as long values and hit-tests against a parent node.
 */
package app.ui.subcompose;

public interface MeasureNode {

    boolean isAttached();

    androidx.compose.ui.node.NodeCoordinator getLayoutNode();

    androidx.compose.ui.geometry.Rect hitTest(MeasureNode parentCoordinates, boolean isTouch);

    long transformPosition(long position);

    long getSize();

    long convertSize(long position);
}
