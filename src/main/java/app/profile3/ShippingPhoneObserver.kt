package app.profile3

import app.observable.ObservableSource
import app.observable.ObservableValue
import app.profile2.ProfileField

class ShippingPhoneObserver(private val viewModel: EditProfileViewModel) :
    ObservableSource.Observer2() {
    override fun onChanged(source: ObservableSource, position: Int) {
        source as ObservableValue<String>
        viewModel.apply {
            val fieldValue = source.value;
            // A field counts as changed unless it equals the original value or both are blank
            val originalValue = formValidator.originalProfile.address?.phone
            // Null and blank are treated alike, so clearing a phone whose original was null or
            // blank is not a change.
            val isUnchanged = originalValue == fieldValue ||
                    (originalValue.isNullOrBlank() && fieldValue.isNullOrBlank())
            val changedFields = formValidator.changedFields
            if (isUnchanged) {
                if (changedFields.containsKey(ProfileField.SHIPPING_PHONE)) {
                    changedFields.remove(ProfileField.SHIPPING_PHONE)
                }
            } else {
                changedFields[ProfileField.SHIPPING_PHONE] = fieldValue
            }

            // The error is only updated while the form has changes. Otherwise it keeps its last
            // value.
            if (formValidator.hasChanges()) {
                // A null value counts as an error. An empty value goes to the validator instead.
                val isHasError = fieldValue?.let {
                    !profileStore.phoneValidator.isValid(fieldValue)
                } ?: true

                cityHasError.setEnabled(isHasError)
            }

            // Runs after changedFields is updated, so the save state includes this edit.
            updateSaveEnabled()
        }
    }
}
