/*
 * Apply button handler for the filter panel, which reports the current choices to the caller and
 * then closes the sheet.
 */
package app.filter;

import android.view.View;

public final class ApplySortClickListener implements View.OnClickListener {

    public final FilterPanelState panelState;

    public ApplySortClickListener(FilterPanelState panelState) {
        this.panelState = panelState;
    }

    @Override
    public final void onClick(View view) {
        FilterPanelState panelState = this.panelState;
        // With nothing checked the callback gets null instead of a collected selection, while the
        // selection pair is passed as is; the callback runs before the dismiss.
        panelState.params.onApply.invoke(panelState.checkedItems.isEmpty() ? null : panelState.collectSelection(), panelState.selection);
        panelState.sheet.dialog.dismiss();
    }
}
