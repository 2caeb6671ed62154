package app.profile3;

import app.observable.ObservableSource;
import app.observable.ObservableValue;
import app.product.dropdown.SizeChart;
import app.profile2.ProfileField;

public final class ChestSizeListener implements ObservableSource.Observer2 {
    public final EditProfileViewModel viewModel;

    public ChestSizeListener(EditProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(ObservableSource source, int propertyId) {
        ObservableValue value = (ObservableValue) source;
        EditProfileViewModel viewModel = this.viewModel;
        ProfileDraft draft = viewModel.formValidator;
        SizeChart selected = (SizeChart) value.value;
        // Records the chosen chart's chartId against the stored size category. Clearing the
        // selection records null.
        ProfileDraft.recordChange(draft, ProfileField.SIZE_CATEGORY, draft.state.sizeCategory, (selected == null ? null : Integer.valueOf(selected.chartId)));
        // Runs after every change so save availability follows the draft.
        viewModel.updateSaveEnabled();
    }
}
