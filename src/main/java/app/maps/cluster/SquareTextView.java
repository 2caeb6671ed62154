/*
 * TextView that measures as a square of its larger side and shifts its drawing so the content sits
 * in the middle of the added space.
 */
package app.maps.cluster;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public final class SquareTextView extends TextView {
    public int offsetY;
    public int offsetX;

    // Centers the original content inside the square bounds.
    @Override
    public void draw(Canvas canvas) {
        // Only half the gap is shifted; for example, offsetY 40 moves drawing down 20, and an odd
        // gap of 41 rounds down to 20 through integer division.
        canvas.translate(offsetX / 2, offsetY / 2);
        super.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int maxDimension = Math.max(measuredWidth, measuredHeight);
        // The gap on the shorter side goes into offsetX or offsetY and the other offset is zeroed;
        // for example, 100x60 gives offsetY 40 and a 100x100 view. Equal sides take the else
        // branch, so both offsets are 0.
        if (measuredWidth > measuredHeight) {
            offsetY = measuredWidth - measuredHeight;
            offsetX = 0;
        } else {
            offsetX = measuredHeight - measuredWidth;
            offsetY = 0;
        }
        // This must be called from onMeasure, and the square size replaces the one super measured.
        setMeasuredDimension(maxDimension, maxDimension);
    }

    public SquareTextView(Context context) {
        super(context);
    }
}
