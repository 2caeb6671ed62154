/*
 * On click, selects the tab at index 1 through the search view model's stashState tab selector.
 */
package app.feed.listeners;

import android.view.View;

public final class ToolbarClickListener implements View.OnClickListener {
    public ToolbarClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public final SearchFragment fragment;

    @Override
    public final void onClick(View v) {
        this.fragment.getViewModel().stashState.tabSelector.select(1);
    }
}
