package app.profile3;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableBoolean;
import app.profile2.ProfileField;
import app.stash.StringUtilsKtKt;
import strings.StringUtils;

import java.util.Map;

public final class PhoneWatcher extends Observable.OnPropertyChangedCallback {
    public final EditProfileViewModel viewModel;

    public PhoneWatcher(EditProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onPropertyChanged(Observable source, int propertyId) {
        ObservableField value = (ObservableField) source;
        EditProfileViewModel viewModel = this.viewModel;
        ProfileDraft draft = viewModel.getFormValidator();
        String phone = (String) value.get();
        ProfileField field = ProfileField.PHONE;
        // Whitespace is removed from both the stored number and the typed one before comparing. For
        // example, stored "12 34" and typed "12 34" both become "1234", so this is not a change.
        String stored = StringUtilsKtKt.removeWhitespace(draft.getState().getPhoneNumber());
        // Returning to the stored value, or blank over blank, is not a change
        boolean unchanged = (phone != null && stored.equals(StringUtilsKtKt.removeWhitespace(phone))) || StringUtils.isBlank(stored) && (phone == null || StringUtils.isBlank(phone));
        Map changes = draft.getChanges();
        if (unchanged) {
            if (changes.containsKey(field)) {
                changes.remove(field);
            }
        } else {
            changes.put(field, phone);
        }
        // The error flag is refreshed only while the draft reports changes. Otherwise it keeps its
        // last value.
        if(viewModel.getFormValidator().hasChanges()) {
            String current = (String) value.get();
            ObservableBoolean phoneHasError = viewModel.getPhoneHasError();
            if(current != null) {
                phoneHasError.set(!viewModel.getProfileStore().isValidPhone().validate(current));
            }
            else {
                // A null phone counts as an error.
                phoneHasError.set(true);
            }
        }
        viewModel.updateSaveEnabled();
    }
}
