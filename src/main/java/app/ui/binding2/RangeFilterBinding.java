/*
 * Abstract data-binding holder for a range filter made of a title, minimum and maximum text inputs
 * each inside a TextInputLayout, and a RangeSlider. The constructor stores the six views as final
 * fields, and inflate builds them from the price range layout with the default binding component.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RangeFilterBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final TextInputEditText maxInput;
    public final TextInputLayout maxLayout;
    public final TextInputEditText minInput;
    public final TextInputLayout minLayout;
    public final RangeSlider rangeSlider;
    public final TextView titleView;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The order is min input, min layout, max input, max layout, slider, title. The input pair and
     * the layout pair each share a type, so swapping min and max still compiles.
     */
    public RangeFilterBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                              TextInputEditText minInput, TextInputLayout minLayout,
                              TextInputEditText maxInput, TextInputLayout maxLayout,
                              RangeSlider rangeSlider, TextView titleView) {
        // No observable local fields.
        super(_bindingComponent, _root, 0);
        this.minInput = minInput;
        this.minLayout = minLayout;
        this.maxInput = maxInput;
        this.maxLayout = maxLayout;
        this.rangeSlider = rangeSlider;
        this.titleView = titleView;
    }

    /** Inflates layout_search_price_range, whose mapper gives a RangeFilterBindingImpl. */
    public static RangeFilterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.uicommon.R.layout.layout_search_price_range, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
