package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Only the root ConstraintLayout is exposed to callers.
 */
public abstract class HeaderBinding2 extends Y1.s_2 {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public HeaderBinding2(Y1.f_2 _bindingComponent, View _root
        ,ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
    public final ConstraintLayout rootLayout;

}
