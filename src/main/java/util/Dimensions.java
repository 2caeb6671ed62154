package util;

import android.content.Context;
import android.util.TypedValue;

/** Converts density-independent sizes to pixels (WheelView's arc bounds). */
public final class Dimensions {
    private Dimensions() {
    }

    /** The pixel size of [dp] density-independent pixels on this context's display. */
    public static float toPixels(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
