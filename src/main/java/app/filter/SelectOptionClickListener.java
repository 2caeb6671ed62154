/*
 * Click handler for a collapsed group row that hands the row's group to the row's onGroupSelected
 * callback; the clicked view is not used.
 */
package app.filter;

import android.view.View;

public final class SelectOptionClickListener implements View.OnClickListener {

    public final FilterItem.GroupCollapsedItem presenter;

    public SelectOptionClickListener(FilterItem.GroupCollapsedItem presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        FilterItem.GroupCollapsedItem presenter = this.presenter;
        FilterPanelState.FilterGroup collapsedGroup = presenter.collapsedGroup;
        presenter.onGroupSelected.invoke(collapsedGroup);
    }
}
