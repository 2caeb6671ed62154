package app.ui.subcompose;

public interface SubcomposeMeasurePolicy extends androidx.compose.ui.Modifier.Element {
  /**
   * Takes a receiver, an item scope and a long, and returns one result.
   */
  MeasureResult measure(O0.O_2 receiver0, MeasureItemScope measureItemScope, long contractable);
}
