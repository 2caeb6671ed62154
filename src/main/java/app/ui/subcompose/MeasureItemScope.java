/*
 * Per-item scope that exposes parent data and measures the child under constraints passed as a
 * long, returning a Placeable.
 */
package app.ui.subcompose;

import androidx.compose.ui.layout.Placeable;

public interface MeasureItemScope extends ParentDataProvider {
  Placeable measureChild(long constraints);
}
