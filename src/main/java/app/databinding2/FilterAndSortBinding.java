package app.databinding2;

import android.view.View;

import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget;

public abstract class FilterAndSortBinding extends Y1.s_2 {
    public static final int NONE;
    public final FilterAndSortWidget filterAndSort;

    static {
        NONE = 0;
    }

    public FilterAndSortBinding(Y1.f_2 _bindingComponent, View _root
        ,FilterAndSortWidget filterAndSort
    ) {
        super(_bindingComponent, _root, 0);
        this.filterAndSort = filterAndSort;
    }
}
