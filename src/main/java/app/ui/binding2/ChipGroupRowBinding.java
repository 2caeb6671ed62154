/*
 * Abstract data-binding holder for a row made of a title text view and a ChipGroup. Both views are
 * kept as final fields, and inflate builds the row from its layout through the default binding
 * component.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupRowBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final ChipGroup chipGroup;
    public final TextView titleView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ChipGroupRowBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                               ChipGroup chipGroup, TextView titleView) {
        // With 0 observable local fields, no data change can mark this binding dirty; only
        // invalidation can.
        super(_bindingComponent, _root, 0);
        this.chipGroup = chipGroup;
        this.titleView = titleView;
    }

    /** Inflates layout_search_filter_chip_group, whose mapper gives a ChipGroupRowBindingImpl. */
    public static ChipGroupRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.uicommon.R.layout.layout_search_filter_chip_group, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
