/*
 * Draws a two-layer icon background: first a bottom layer tinted with tintColor, then an untinted
 * top layer. Bounds set on this drawable are forwarded to both layers, and padding comes from the
 * bottom layer alone. Changes to alpha or the color filter are refused.
 */
package app.maps.cluster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class LayeredIconDrawable extends Drawable {
    public int tintColor;
    public final Drawable bottomLayer;
    public final Drawable topLayer;

    @Override
    public int getOpacity() {
        // Reported as translucent, so the framework does not treat the icon as fully opaque.
        return PixelFormat.TRANSLUCENT;
    }

    public LayeredIconDrawable(Context context) {
        super();
        this.tintColor = -1;
        this.bottomLayer = ContextCompat.getDrawable(context, R.drawable.similar_location_bg_bottom);
        this.topLayer = ContextCompat.getDrawable(context, R.drawable.similar_location_bg_top);
    }

    @Override
    public void setBounds(Rect rect) {
        // Both layers get the same bounds so they stay aligned when drawn on one canvas.
        this.bottomLayer.setBounds(rect);
        this.topLayer.setBounds(rect);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        this.bottomLayer.setBounds(left, top, right, bottom);
        this.topLayer.setBounds(left, top, right, bottom);
    }

    @Override
    public boolean getPadding(Rect rect) {
        // Only the bottom layer's padding counts; the top layer's padding is not consulted.
        return this.bottomLayer.getPadding(rect);
    }

    @Override
    public void draw(Canvas canvas) {
        this.bottomLayer.draw(canvas);
        // SRC_IN keeps the destination alpha and replaces the color, so the tint shows only where
        // pixels already exist and the bottom layer's shape appears in tintColor. This must run
        // before the top layer is drawn, or the top layer would be tinted too.
        canvas.drawColor(this.tintColor, PorterDuff.Mode.SRC_IN);
        this.topLayer.draw(canvas);
    }

    @Override
    public void setAlpha(int i) {
        // Not supported: this throws for any alpha value, so callers must not set alpha.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Not supported: this throws for any filter, including null.
        throw new UnsupportedOperationException();
    }
}
