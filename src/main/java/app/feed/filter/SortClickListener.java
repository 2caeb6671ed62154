/*
 * Click listener that asks the widget listener to switch to SORT mode. The listener is stored as a
 * ViewModel, so it must be both types.
 */
package app.feed.filter;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget;

public final class SortClickListener implements View.OnClickListener {
    public final ViewModel widget;

    public SortClickListener(FilterAndSortWidget.Listener listener) {
        // This cast throws ClassCastException if the listener is not a ViewModel.
        this.widget = (ViewModel) listener;
    }

    @Override
    public final void onClick(View view) {
        int flags = FilterAndSortWidget.flags;
        ((FilterAndSortWidget.Listener) this.widget).select(FilterAndSortWidget.Mode.SORT);
    }
}
