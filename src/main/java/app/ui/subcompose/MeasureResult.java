/*
 * Result of a measure pass: width, height, alignment line positions, and a call that places the
 * children.
 */
package app.ui.subcompose;

import java.util.Map;

import androidx.compose.ui.layout.AlignmentLine;

public interface MeasureResult {
    int getWidth();

    int getHeight();

    Map<AlignmentLine,Integer> getAlignmentLines();

    void placeChildren();
}
