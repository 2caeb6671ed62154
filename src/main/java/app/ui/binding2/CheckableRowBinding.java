package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * Holds the row layout and its check box.
 */
public abstract class CheckableRowBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final CheckBox checkBox;
    public final LinearLayout rowLayout;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CheckableRowBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                               LinearLayout rowLayout, CheckBox checkBox
    ) {
        // Passes 0 as the last super argument, as most bindings here do.
        super(_bindingComponent, _root, 0);
        this.rowLayout = rowLayout;
        this.checkBox = checkBox;
    }
}
