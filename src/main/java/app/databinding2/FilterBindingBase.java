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

    /**
     * availableLabel lands in firstLabel and filterLabel in secondLabel. Both are TextViews, so
     * swapping the two arguments compiles and binds the wrong label.
     */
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
        this.firstLabel = availableLabel;
        this.secondLabel = filterLabel;
        this.scrollView = scrollView;
    }

    /**
     * Inflates layout_search_product_results_header and binds it as the feed's mapper
     * (com.galdatec.hatch.feed.presentation.DataBinderMapperImpl, left out until the bindings it
     * names build) binds it: a FilterSortBinding.
     */
    public static FilterBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(com.galdatec.hatch.feed.R.layout.layout_search_product_results_header, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 6, null, FilterSortBinding.sViewsWithIds);
        FilterSortBinding binding = new FilterSortBinding(component, view, (ChipGroup) bindings[5], (FilterAndSortWidget) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1], (HorizontalScrollView) bindings[4]);
        binding.mDirtyFlags = -1L;
        view.setTag(null);
        androidx.databinding.BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
    }
}
