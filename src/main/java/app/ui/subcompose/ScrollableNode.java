/*
 * A measure policy that can also take a scroll offset passed as a long.
 */
package app.ui.subcompose;

public interface ScrollableNode extends SubcomposeMeasurePolicy {

    void setScrollOffset(long scrollOffset);
}
