/*
 * Runs when the size-chart dropdown changes. The selected chart's id is recorded against the
 * stored size category under SIZE_CATEGORY, and then the Save button's state is recalculated.
 */
package app.profile3;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import app.product.dropdown.SizeChart;
import app.profile2.ProfileField;

public final class ChestSizeListener extends Observable.OnPropertyChangedCallback {
    public final EditProfileViewModel viewModel;

    public ChestSizeListener(EditProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onPropertyChanged(Observable source, int propertyId) {
        // The source must be an ObservableField that holds a SizeChart.
        ObservableField value = (ObservableField) source;
        EditProfileViewModel viewModel = this.viewModel;
        ProfileDraft draft = viewModel.getFormValidator();
        SizeChart selected = (SizeChart) value.get();
        // The id compared here is the chart id, not a sort order as in the other size listeners.
        // Clearing the selection records null.
        draft.recordChange(ProfileField.SIZE_CATEGORY, draft.getState().getSizeCategory(), (selected == null ? null : Integer.valueOf(selected.getChartId())));
        viewModel.updateSaveEnabled();
    }
}
