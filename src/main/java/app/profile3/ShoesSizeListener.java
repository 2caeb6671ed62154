/*
 * Reacts to the shoe-size dropdown. It records the chosen option's sort order against the stored
 * shoe size under SHOES_SIZE, then recalculates whether Save is enabled.
 */
package app.profile3;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import app.product.dropdown.SizeOption;
import app.profile2.ProfileField;

public final class ShoesSizeListener extends Observable.OnPropertyChangedCallback {
    public final EditProfileViewModel viewModel;

    public ShoesSizeListener(EditProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onPropertyChanged(Observable source, int propertyId) {
        // The callback must be attached to an ObservableField that holds a SizeOption.
        ObservableField value = (ObservableField) source;
        EditProfileViewModel viewModel = this.viewModel;
        ProfileDraft draft = viewModel.getFormValidator();
        SizeOption selected = (SizeOption) value.get();
        // A cleared selection is recorded as null.
        draft.recordChange(ProfileField.SHOES_SIZE, draft.getState().getSizeShoe(), (selected == null ? null : Integer.valueOf(selected.getSortOrder())));
        viewModel.updateSaveEnabled();
    }
}
