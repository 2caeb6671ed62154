package app.ui.subcompose;

import java.util.List;

import androidx.compose.ui.layout.MeasureScope;

/**
 * Measure scope that can compose content per slot during measurement.
 */
public interface SubcomposeMeasureScope extends MeasureScope {
  /**
   * Subcomposes the given content for the given slot.
   *
   * @param slotId the key the content is kept under
   * @param content the content to compose
   */
  List subcompose(Object slotId, androidx.compose.runtime.internal.ComposableLambda content);
}
