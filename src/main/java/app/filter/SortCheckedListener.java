/*
 * Chip check handler that reports its chip's option to the expanded chips row's callback.
 */
package app.filter;

import android.widget.CompoundButton;

public final class SortCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final FilterItem.ChipsExpandedItem presenter;
    public final FilterPanelState.KeywordSuggestion option;

    /**
     * Unlike the switch and group listeners, the option is passed in apart from the row, so one
     * row's callback can serve a separate listener for each chip.
     */
    public SortCheckedListener(FilterItem.ChipsExpandedItem presenter, FilterPanelState.KeywordSuggestion option) {
        this.presenter = presenter;
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FilterItem.ChipsExpandedItem presenter = this.presenter;
        FilterPanelState.KeywordSuggestion option = this.option;
        // The checked flag is dropped.
        presenter.onChipSelected.invoke(option);
    }
}
