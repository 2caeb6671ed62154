/*
 * Groups a view, its rectangle and its WindowManager layout parameters. The fields are final, but
 * the Rect and LayoutParams objects can still be changed by whoever holds them.
 */
package window.overlay;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

public final class OverlayWindow {

    public final View view;
    public final Rect bounds;
    public final WindowManager.LayoutParams layoutParams;

    public OverlayWindow(View view, Rect bounds, WindowManager.LayoutParams layoutParams) {
        this.view = view;
        this.bounds = bounds;
        this.layoutParams = layoutParams;
    }
}
