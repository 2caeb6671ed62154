package app.ui.subcompose;

import M0.I_2;

public interface MeasureItemScope extends ParentDataProvider {
  /**
   * Measures one child using constraints given as a long.
   */
  I_2 measureChild(long constraints);
}
