/*
 * A modifier element that measures with a lookahead-capable placeable as receiver, an item scope,
 * and constraints passed as a long.
 */
package app.ui.subcompose;

public interface SubcomposeMeasurePolicy extends androidx.compose.ui.Modifier.Element {
  MeasureResult measure(androidx.compose.ui.node.LookaheadCapablePlaceable receiver0, MeasureItemScope measureItemScope, long contractable);
}
