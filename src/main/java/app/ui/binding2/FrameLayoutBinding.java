/*
 * Abstract binding that exposes a single FrameLayout, with two static inflate helpers and no bound
 * variables.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FrameLayout frameLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public FrameLayoutBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout) {
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
    }
    /** Inflates layout_bottom_sheet_modal, whose mapper gives a FrameLayoutOnlyBinding. */
    public static FrameLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; when attachToRoot is true the inflated view is
        // added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.uicommon.R.layout.layout_bottom_sheet_modal, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with no parent and attachToRoot false, so the caller must
     * add the returned root view itself.
     */
    public static FrameLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
