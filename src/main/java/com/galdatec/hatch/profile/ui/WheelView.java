package com.galdatec.hatch.profile.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.profile3.ProfileStyles;

import util.Dimensions;

import androidx.appcompat.widget.AppCompatImageView;
import com.galdatec.hatch.R;

/*
 - Wheel image tinted through an arc-shaped SRC_IN mask.
 */
@Instrumented
public class WheelView extends AppCompatImageView {

    /**
     * drawDataBuffer needs no clearing between frames; each onDraw first repaints the wheel image
     * over it.
     */
    public final Bitmap scaledBitmap;        //   --- masking
    public final Bitmap drawBuffer;
    public final Paint maskPaint;
    /**
     * Created once and retargeted in onDraw, so no Canvas is allocated per frame.
     */
    public final Canvas maskCanvas = new Canvas();
    public final int spokeCount;
    public final RectF arcBounds;
    public float sweepAngle;
    public Paint borderPaint;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        spokeCount = 25;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ProfileStyles.ProfileSavedSettings, 0, 0);
        // With no attribute set this is 0, a fully transparent color; under SRC_IN that clears the
        // wheel pixels inside the arc instead of tinting them.
        int wheelBackground = a.getInteger(0, 0);
        a.recycle();

        // Setup mask paintbrush
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setColor(wheelBackground);
        maskPaint.setStyle(Paint.Style.FILL);
        // SRC_IN keeps the paint color only where the buffer already has alpha, so the tint takes
        // the wheel's shape.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        /**
         * Scale the wheel image to the configured size, stretching the longer
         * side by the whole-number aspect ratio (integer division).
         */
        Bitmap pointer = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.profile_wheel_background);
        int newWidth = (int) (getResources().getDimension(R.dimen.wheel_bitmap_max_width));
        int newHeight = (int) (getResources().getDimension(R.dimen.wheel_bitmap_max_height));
        if (pointer.getWidth() > pointer.getHeight()) {
            // Example: a 300x100 image gives ratio 3, so newWidth is tripled.
            float ratio = pointer.getWidth() / pointer.getHeight();
            newWidth *= ratio;
        } else {
            float ratio = pointer.getHeight() / pointer.getWidth();
            newHeight *= ratio;
        }

        scaledBitmap = Bitmap.createScaledBitmap(pointer, newWidth, newHeight, false);  // scale the bitmap without filtering
        // ARGB_8888 keeps an alpha channel, which the SRC_IN mask depends on.
        drawBuffer = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);


        // Bounds reach 1dp past each bitmap edge, so the pie's rim falls outside the image and its
        // edge pixels are inside the wedge.
        arcBounds = new RectF(Dimensions.toPixels(getContext(), -1),
                Dimensions.toPixels(getContext(), -1),
                scaledBitmap.getWidth() + Dimensions.toPixels(getContext(), 1),
                scaledBitmap.getHeight() + Dimensions.toPixels(getContext(), 1));

    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Set the buffer bitmap to draw your mask into
        maskCanvas.setBitmap(drawBuffer);
        // Draw the wheel image into the buffer
        maskCanvas.drawBitmap(scaledBitmap, 0f, 0f, null);
        // Tint the wheel's pixels that fall inside the arc; maskPaint uses SRC_IN
        maskCanvas.drawArc(arcBounds, 270, sweepAngle - 360, true, maskPaint);
        // Draw it onto your target canvas.
        canvas.drawBitmap(drawBuffer, 0f, 0f, null);

        // Runs after the buffer is drawn, so the parent's content lands on top of the wheel.
        super.onDraw(canvas);
    }

}
