/*
 * Forwards a switch row's toggle to that row's selection callback, passing the row's option.
 */
package app.filter;

import android.widget.CompoundButton;

public final class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final FilterItem.SwitchItem presenter;

    public ItemCheckedListener(FilterItem.SwitchItem presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FilterItem.SwitchItem presenter = this.presenter;
        FilterPanelState.KeywordSuggestion option = presenter.switchOptionItem;
        // The new checked state is dropped, and the callback receives only the option.
        presenter.onSwitchItemSelected.invoke(option);
    }
}
