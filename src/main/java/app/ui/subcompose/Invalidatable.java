/*
 * Marks a modifier element that can be told to invalidate through one no-argument call.
 */
package app.ui.subcompose;

public interface Invalidatable extends androidx.compose.ui.Modifier.Element {
  void invalidate();
}
