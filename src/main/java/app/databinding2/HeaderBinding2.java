package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Only the root ConstraintLayout is exposed to callers.
 */
public abstract class HeaderBinding2 extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public HeaderBinding2(Object _bindingComponent, View _root
        ,ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
    public final ConstraintLayout rootLayout;

}
