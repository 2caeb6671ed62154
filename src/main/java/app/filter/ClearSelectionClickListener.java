/*
 * Reset handler that empties the checked items and both selection slots, then redraws the panel.
 */
package app.filter;

import android.view.View;

import kotlin.Pair;

public final class ClearSelectionClickListener implements View.OnClickListener {

    public final FilterPanelState panelState;

    public ClearSelectionClickListener(FilterPanelState panelState) {
        this.panelState = panelState;
    }

    @Override
    public final void onClick(View view) {
        FilterPanelState panelState = this.panelState;
        panelState.checkedItems.clear();
        panelState.selection = new Pair<>(null, null);
        // The refresh runs only after all state is cleared, so the list and actions show an empty
        // selection.
        panelState.updateList();
        panelState.updateActions();
    }
}
