/*
 * Adds layout direction to a Compose Density, so implementers supply both unit conversion and
 * direction.
 */
package app.ui.subcompose;

public interface LayoutDensityScope extends androidx.compose.ui.unit.Density {
    androidx.compose.ui.unit.LayoutDirection getLayoutDirection();
}
