package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import Y1.f_2;
import Y1.s_2;

/**
 * Base for a layout whose only bound view is a FrameLayout; it declares no variables.
 */
public abstract class FrameLayoutBinding extends s_2 {
    public static final int DEFAULT_VALUE;
    public final FrameLayout frameLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public FrameLayoutBinding(f_2 bindingComponent, View root, FrameLayout frameLayout) {
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
    }
}
