package app.feed.filter;

import android.view.View;

import androidx.lifecycle.d0_2;

import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget;

/**
 * Turns any click into a SORT selection on the listener; the clicked view is ignored.
 */
public final class SortClickListener implements View.OnClickListener {
    public final d0_2 widget;

    public SortClickListener(FilterAndSortWidget.Listener listener) {
        this.widget = (d0_2) listener;
    }

    @Override
    public final void onClick(View view) {
        int flags = FilterAndSortWidget.flags;
        ((FilterAndSortWidget.Listener) this.widget).select(FilterAndSortWidget.Mode.SORT);
    }
}
