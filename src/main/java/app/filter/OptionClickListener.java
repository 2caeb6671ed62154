/*
 * Click handler that runs the action stored on a panel option, ignoring which view was clicked.
 */
package app.filter;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {

    public final FilterPanelState.Option option;

    public OptionClickListener(FilterPanelState.Option option) {
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        option.getAction().invoke();
    }
}
