/*
 * Base binding for a layout of a container LinearLayout, a bottom ConstraintLayout, a
 * CoordinatorLayout, a footer LinearLayout and a message TextView, reserving seven observable
 * slots. It holds a PromoDetailViewModel in filterViewModel, while the abstract setter is named
 * setViewModel().
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.commerce.PromoDetailViewModel;

public abstract class StoreSelectorBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public StoreSelectorBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
,LinearLayout container, ConstraintLayout bottomLayout, CoordinatorLayout coordinatorLayout, LinearLayout footerLayout, TextView messageText) {
        // 7 is the count of observable slots that subclasses may register.
        super(_bindingComponent, _root, 7);
        this.container = container;
        this.bottomLayout = bottomLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.footerLayout = footerLayout;
        this.messageText = messageText;
    }
    public final LinearLayout container;
    public final ConstraintLayout bottomLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout footerLayout;
    public final TextView messageText;
    public PromoDetailViewModel filterViewModel;

    public abstract void setViewModel(PromoDetailViewModel viewModel);
}
