/*
 * Declares one query that returns an integer width measured against the given alignment line.
 */
package app.ui.subcompose;

import androidx.compose.ui.layout.AlignmentLine;

public interface IntrinsicWidthMeasurable {
  int measureIntrinsicWidth(AlignmentLine intrinsicMeasureScope);
}
