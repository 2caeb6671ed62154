/*
 * Clears the second slot of the panel's selection pair while keeping the first, then refreshes the
 * list and the actions.
 */
package app.filter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearSecondSelectionAction implements Function0 {

    public final FilterPanelState panelState;

    public ClearSecondSelectionAction(FilterPanelState panelState) {
        this.panelState = panelState;
    }

    @Override
    public final Object invoke() {
        FilterPanelState panelState = this.panelState;
        Pair selection = panelState.selection;
        Object first = selection.getFirst();
        // Pair is immutable, so a new pair replaces the old one before either refresh reads it.
        panelState.selection = new Pair<>(first, null);
        panelState.updateList();
        panelState.updateActions();
        return Unit.INSTANCE;
    }
}
