package app.profile3

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.profile2.ProfileField

class StreetObserver(private val viewModel: EditProfileViewModel) :
    Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(source: Observable, position: Int) {
        source as ObservableField<String>
        viewModel.apply {
            val fieldValue = source.get()

            // A field counts as changed unless it equals the original value or both are blank
            val originalValue = formValidator.state.address?.street
            // Example: an original of "x" and a field of "x" remove STREET; an original of null
            // and a field of "  " also count as unchanged.
            val isUnchanged = originalValue == fieldValue ||
                    (originalValue.isNullOrBlank() && fieldValue.isNullOrBlank())
            val changedFields = formValidator.changes
            if (isUnchanged) {
                if (changedFields.containsKey(ProfileField.STREET)) {
                    changedFields.remove(ProfileField.STREET)
                }
            } else {
                changedFields[ProfileField.STREET] = fieldValue
            }

            val validator = profileStore.isValidAddressLine1

            // Empty or null text clears the error; only non-empty text that fails
            // isValidAddressLine1 sets it.
            val hasFailedRequirements = !fieldValue.isNullOrEmpty() && !validator.validate(fieldValue)

            addressLine1HasError.set(hasFailedRequirements)

            updateSaveEnabled()
        }
    }
}
