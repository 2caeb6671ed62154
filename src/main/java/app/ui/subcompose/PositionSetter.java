package app.ui.subcompose;

public interface PositionSetter extends z0.f_2.b_2 {

  /**
   * Receives the new position as a single long value.
   */
  void setPosition(long size);
}
