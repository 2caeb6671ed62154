package app.filter;

import android.view.View;

public final class SelectOptionClickListener implements View.OnClickListener {

    public final FilterItems.GroupCollapsedItem presenter;

    public SelectOptionClickListener(FilterItems.GroupCollapsedItem presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // collapsedGroup is read at click time, so the presenter's current group is sent.
        FilterItems.GroupCollapsedItem presenter = this.presenter;
        FilterPanelState.Group collapsedGroup = presenter.collapsedGroup;
        presenter.onGroupSelected.invoke(collapsedGroup);
    }
}
