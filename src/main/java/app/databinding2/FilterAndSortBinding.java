/*
 * Base binding for the sort-and-filter banner layout. It holds the layout's one
 * FilterAndSortWidget and passes an observable slot count of 0 to the superclass.
 */
package app.databinding2;

import android.view.View;

import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget;

public abstract class FilterAndSortBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    public final FilterAndSortWidget filterAndSort;

    static {
        NONE = 0;
    }

    public FilterAndSortBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        ,FilterAndSortWidget filterAndSort
    ) {
        super(_bindingComponent, _root, 0);
        this.filterAndSort = filterAndSort;
    }

    /**
     * Inflates the banner layout with the default binding component; attachToRoot decides whether
     * the view is added to root.
     */
    public static FilterAndSortBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.R.layout.layout_sort_and_filter_banner, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
