/*
 * Reacts to the tops-size dropdown. It records the chosen option's sort order against the stored
 * top size under TOPS_SIZE, then recalculates whether Save is enabled.
 */
package app.profile3;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import app.product.dropdown.SizeOption;
import app.profile2.ProfileField;

public final class TopsSizeListener extends Observable.OnPropertyChangedCallback {
    public final EditProfileViewModel viewModel;

    public TopsSizeListener(EditProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onPropertyChanged(Observable source, int propertyId) {
        // The cast assumes an ObservableField that holds a SizeOption.
        ObservableField value = (ObservableField) source;
        EditProfileViewModel viewModel = this.viewModel;
        ProfileDraft draft = viewModel.getFormValidator();
        SizeOption selected = (SizeOption) value.get();
        // A null selection records null rather than a sort order.
        draft.recordChange(ProfileField.TOPS_SIZE, draft.getState().getSizeTop(), (selected == null ? null : Integer.valueOf(selected.getSortOrder())));
        viewModel.updateSaveEnabled();
    }
}
