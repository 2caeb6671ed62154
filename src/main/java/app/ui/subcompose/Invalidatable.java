package app.ui.subcompose;

public interface Invalidatable extends z0.f_2.b_2 {
  /**
   * Element that can be invalidated with a call that takes no arguments.
   */
  void invalidate();
}
