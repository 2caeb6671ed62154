/*
 * Abstract binding that exposes two buttons and a LinearLayout container, with no bound variables
 * and no observed fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final Button firstButton;
    public final Button secondButton;
    public final LinearLayout container;

    static {
        DEFAULT_VALUE = 0;
    }

    public ButtonPairBinding(DataBindingComponent bindingComponent, View root, Button firstButton, Button secondButton, LinearLayout container) {
        // Reserves no observed-field slots, because nothing in this binding is observable.
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.container = container;
    }
    /** Inflates layout_filter_dialog_content, whose mapper gives a ButtonPairViewBinding. */
    public static ButtonPairBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal is generic, so this return type casts its result to ButtonPairBinding;
        // when attachToRoot is true the inflated view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.uicommon.R.layout.layout_filter_dialog_content, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
