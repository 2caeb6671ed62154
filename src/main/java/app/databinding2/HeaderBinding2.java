/*
 * Base binding for the web banner layout. It exposes the layout's root ConstraintLayout and passes
 * an observable slot count of 0.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding2 extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * Takes the binding component as Object rather than DataBindingComponent and hands it straight
     * to the superclass.
     */
    public HeaderBinding2(Object _bindingComponent, View _root
        ,ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
    public final ConstraintLayout rootLayout;

    /**
     * Inflates layout_web_banner through inflateInternal() with the default component.
     */
    public static HeaderBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.R.layout.layout_web_banner, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
