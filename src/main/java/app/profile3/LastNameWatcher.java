/*
 * Mirrors the draft's LAST_NAME entry against the stored last name. After each edit it updates the
 * field's error flag and recalculates Save.
 */
package app.profile3;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import app.profile2.ProfileField;
import strings.StringUtils;

import java.util.Map;

public final class LastNameWatcher extends Observable.OnPropertyChangedCallback {
    public final EditProfileViewModel viewModel;

    public LastNameWatcher(EditProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onPropertyChanged(Observable source, int propertyId) {
        ObservableField value = (ObservableField) source;
        EditProfileViewModel viewModel = this.viewModel;
        ProfileDraft draft = viewModel.getFormValidator();
        String name = (String) value.get();
        ProfileField field = ProfileField.LAST_NAME;
        String stored = draft.getState().getLastName();
        // Returning to the stored value, or blank over blank, is not a change
        boolean unchanged = stored.equals(name) || StringUtils.isBlank(stored) && (name == null || StringUtils.isBlank(name));
        Map changes = draft.getChanges();
        if (unchanged) {
            if (changes.containsKey(field)) {
                // A value that returns to the stored one drops the pending change.
                changes.remove(field);
            }
        } else {
            // Any earlier entry for this field is replaced.
            changes.put(field, name);
        }
        String current = (String) value.get();
        // A null value is flagged as an error. Otherwise the name validator decides, and this
        // happens on every edit.
        viewModel.getLastNameHasError().set(current != null ? !viewModel.getProfileStore().isValidName().validate(current) : true);
        // Called last, so the Save state sees the updated draft and error flag.
        viewModel.updateSaveEnabled();
    }
}
