/*
 * A modifier element that takes one long value, named size in the signature, as its position.
 */
package app.ui.subcompose;

public interface PositionSetter extends androidx.compose.ui.Modifier.Element {

  void setPosition(long size);
}
