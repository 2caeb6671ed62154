/*
 * Base binding for a layout with root and content ConstraintLayouts and a footer LinearLayout. It
 * reserves one observable slot and holds an ItemsViewModel, which subclasses set through
 * setViewModel().
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.rewards.ItemsViewModel;

public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public ToolbarBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
,ConstraintLayout rootLayout, ConstraintLayout contentLayout, LinearLayout footerLayout) {
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final LinearLayout footerLayout;
    public ItemsViewModel viewModel;

    public abstract void setViewModel(ItemsViewModel viewModel);
}
