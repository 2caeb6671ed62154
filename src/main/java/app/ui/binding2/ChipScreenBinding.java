/*
 * Abstract data-binding holder for a screen with a chip group, a header, two buttons, an icon, a
 * list, a Group, another text view and two ConstraintLayouts. The constructor takes all ten views
 * and stores each in its matching final field. inflate builds the layout with the default binding
 * component, and ChipScreenBindingImpl supplies the rebind logic.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipScreenBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final ChipGroup chipGroup;
    public final TextView emptyView;
    public final Button firstButton;
    public final Group groupView;
    public final TextView headerView;
    public final ImageView iconView;
    public final RecyclerView listView;
    public final Button secondButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The arguments come in the order chipGroup, headerView, firstButton, iconView, secondButton,
     * contentLayout, footerLayout, listView, groupView, emptyView, which differs from the order
     * the fields are declared in. Two TextViews, two Buttons and two ConstraintLayouts share
     * types, so swapped arguments still compile.
     */
    public ChipScreenBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                             ChipGroup chipGroup, TextView headerView, Button firstButton,
                             ImageView iconView, Button secondButton, ConstraintLayout contentLayout,
                             ConstraintLayout footerLayout, RecyclerView listView, Group groupView,
                             TextView emptyView) {
        // The 0 registers no observable local fields.
        super(_bindingComponent, _root, 0);
        this.chipGroup = chipGroup;
        this.headerView = headerView;
        this.firstButton = firstButton;
        this.iconView = iconView;
        this.secondButton = secondButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.listView = listView;
        this.groupView = groupView;
        this.emptyView = emptyView;
    }

    /** Inflates layout_search_filter_dialog, whose mapper gives a ChipScreenBindingImpl. */
    public static ChipScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.uicommon.R.layout.layout_search_filter_dialog, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
