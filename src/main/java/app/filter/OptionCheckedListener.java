/*
 * Forwards a group option row's check change to that row's group callback, passing the row's
 * option.
 */
package app.filter;

import android.widget.CompoundButton;

public final class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final FilterItem.GroupOptionItem presenter;

    public OptionCheckedListener(FilterItem.GroupOptionItem presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FilterItem.GroupOptionItem presenter = this.presenter;
        FilterPanelState.KeywordSuggestion groupOptionItem = presenter.groupOptionItem;
        // The checked flag is dropped, and the callback receives the option alone.
        presenter.onGroupItemSelected.invoke(groupOptionItem);
    }
}
