package app.profile3;

import app.observable.ObservableSource;
import app.observable.ObservableValue;
import app.product.dropdown.SizeOption;
import app.profile2.ProfileField;

public final class TopsSizeListener implements ObservableSource.Observer2 {
    public final EditProfileViewModel viewModel;

    public TopsSizeListener(EditProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(ObservableSource source, int propertyId) {
        ObservableValue value = (ObservableValue) source;
        EditProfileViewModel viewModel = this.viewModel;
        ProfileDraft draft = viewModel.formValidator;
        SizeOption selected = (SizeOption) value.value;
        // Records the option's sortOrder as the tops size. Clearing the selection records null.
        ProfileDraft.recordChange(draft, ProfileField.TOPS_SIZE, draft.state.sizeTop, (selected == null ? null : Integer.valueOf(selected.sortOrder)));
        // Runs after every change so save availability follows the draft.
        viewModel.updateSaveEnabled();
    }
}
