package app.ui.subcompose;

import java.util.Map;

import M0.a_2;

/**
 * Size, alignment lines and child placement of a measured layout.
 */
public interface MeasureResult {
    int getWidth();

    int getHeight();

    Map<a_2,Integer> getAlignmentLines();

    void placeChildren();
}
