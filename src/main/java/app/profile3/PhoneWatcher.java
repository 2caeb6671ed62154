package app.profile3;

import app.observable.ObservableSource;
import app.observable.ObservableValue;
import app.observable.ParcelableFlag;
import app.profile2.ProfileField;
import app.stash.StringUtilsKtKt;
import strings.StringUtils;

import java.util.Map;

public final class PhoneWatcher implements ObservableSource.Observer2 {
    public final EditProfileViewModel viewModel;

    public PhoneWatcher(EditProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(ObservableSource source, int propertyId) {
        ObservableValue value = (ObservableValue) source;
        EditProfileViewModel viewModel = this.viewModel;
        ProfileDraft draft = viewModel.formValidator;
        String phone = (String) value.value;
        ProfileField field = ProfileField.PHONE;
        // Whitespace is removed from the stored number but not from the typed one. For example,
        // stored "12 34" becomes "1234", so typing "12 34" is recorded as a change.
        String stored = StringUtilsKtKt.removeWhitespace(draft.state.phoneNumber);
        // Returning to the stored value, or blank over blank, is not a change
        boolean unchanged = stored.equals(phone) || StringUtils.isBlank(stored) && (phone == null || StringUtils.isBlank(phone));
        Map changes = draft.changes;
        if (unchanged) {
            if (changes.containsKey(field)) {
                changes.remove(field);
            }
        } else {
            changes.put(field, phone);
        }
        // The error flag is refreshed only while the draft reports changes. Otherwise it keeps its
        // last value.
        if(viewModel.formValidator.hasChanges()) {
            String current = (String) value.value;
            ParcelableFlag phoneHasError = viewModel.phoneHasError;
            if(current != null) {
                phoneHasError.setEnabled(!viewModel.profileStore.phoneValidator.isValid(current));
            }
            else {
                // A null phone counts as an error.
                phoneHasError.setEnabled(true);
            }
        }
        viewModel.updateSaveEnabled();
    }
}
