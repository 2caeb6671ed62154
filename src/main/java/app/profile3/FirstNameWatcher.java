package app.profile3;

import app.observable.ObservableSource;
import app.observable.ObservableValue;
import app.profile2.ProfileField;
import strings.StringUtils;

import java.util.Map;

public final class FirstNameWatcher implements ObservableSource.Observer2 {
    public final EditProfileViewModel viewModel;

    public FirstNameWatcher(EditProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(ObservableSource source, int propertyId) {
        ObservableValue value = (ObservableValue) source;
        EditProfileViewModel viewModel = this.viewModel;
        ProfileDraft draft = viewModel.formValidator;
        String name = (String) value.value;
        ProfileField field = ProfileField.FIRST_NAME;
        String stored = draft.state.firstName;
        // Returning to the stored value, or blank over blank, is not a change
        boolean unchanged = stored.equals(name) || StringUtils.isBlank(stored) && (name == null || StringUtils.isBlank(name));
        Map changes = draft.changes;
        if (unchanged) {
            // Undoing an edit drops the field from changes, so a name edited back to its start
            // leaves no pending change.
            if (changes.containsKey(field)) {
                changes.remove(field);
            }
        } else {
            changes.put(field, name);
        }
        String current = (String) value.value;
        // A null value counts as an error. The flag is refreshed even when the value is unchanged.
        viewModel.firstNameHasError.setEnabled(current != null ? !viewModel.profileStore.nameValidator.isValid(current) : true);
        viewModel.updateSaveEnabled();
    }
}
