package app.ui.subcompose;

import M0.a_2;

public interface IntrinsicWidthMeasurable {
  /**
   * Returns the intrinsic width as an int for the given scope.
   */
  int measureIntrinsicWidth(a_2 intrinsicMeasureScope);
}
