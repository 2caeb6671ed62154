/*
 * Delivers a choice's value to that same choice's selection callback when invoked, then returns
 * Unit.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectOptionAction implements Function0 {

    public final FilterPanelState.Option.Choice choice;

    public SelectOptionAction(FilterPanelState.Option.Choice choice) {
        this.choice = choice;
    }

    @Override
    public final Object invoke() {
        FilterPanelState.Option.Choice choice = this.choice;
        choice.onSelected.invoke(choice.value);
        return Unit.INSTANCE;
    }
}
