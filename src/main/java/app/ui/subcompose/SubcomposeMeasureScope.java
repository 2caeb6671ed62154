package app.ui.subcompose;

import java.util.List;

import M0.z_2;

/**
 * Measure scope that can compose content per slot during measurement.
 */
public interface SubcomposeMeasureScope extends z_2 {
  /**
   * Subcomposes the given content for the given slot.
   *
   * @param slotId the key the content is kept under
   * @param content the content to compose
   */
  List subcompose(Object slotId, v0.a_2 content);
}
