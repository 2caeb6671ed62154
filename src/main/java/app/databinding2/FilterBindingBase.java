/*
 * Abstract binding base for a filter row. It holds the chip group, filter-and-sort widget,
 * horizontal scroll view and two labels that the subclass passes in. It watches no observables,
 * since its local field count is ID_BASE, which is 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;
import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget;

import androidx.databinding.ViewDataBinding;

public abstract class FilterBindingBase extends ViewDataBinding {
    public final ChipGroup chipGroup;

    public final FilterAndSortWidget filterWidget;

    public final HorizontalScrollView scrollView;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public static final int ID_BASE;

    static {
        ID_BASE = 0;
    }

    public FilterBindingBase(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            ChipGroup chipGroup,
            FilterAndSortWidget filterWidget,
            TextView availableLabel,
            TextView filterLabel,
            HorizontalScrollView scrollView) {
        super(bindingComponent, root, ID_BASE);
        this.chipGroup = chipGroup;
        this.filterWidget = filterWidget;
        // availableLabel goes to firstLabel and filterLabel goes to secondLabel, so the argument
        // order decides which label is which.
        this.firstLabel = availableLabel;
        this.secondLabel = filterLabel;
        this.scrollView = scrollView;
    }
}
