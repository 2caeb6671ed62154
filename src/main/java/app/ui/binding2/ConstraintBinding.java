/*
 * Abstract data-binding holder for a ConstraintLayout root that carries a WebViewModel in its item
 * field; subclasses supply setItem.
 */
package app.ui.binding2;

import app.ui.web.WebViewModel;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public WebViewModel item;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ConstraintBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                             ConstraintLayout rootLayout
    ) {
        // Declares three observable local fields, unlike the bindings here that pass 0.
        super(_bindingComponent, _root, 3);
        this.rootLayout = rootLayout;
    }

    public abstract void setItem(WebViewModel item);
}
