/*
 * Tracks the shipping phone: SHIPPING_PHONE is set in or removed from the change map by comparison
 * with the stored address telephone, an error flag is recomputed while the form has changes, and
 * save availability is refreshed.
 */
package app.profile3

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.profile2.ProfileField

class ShippingPhoneObserver(private val viewModel: EditProfileViewModel) :
    Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(source: Observable, position: Int) {
        source as ObservableField<String>
        viewModel.apply {
            val fieldValue = source.get();
            // A field counts as changed unless it equals the original value or both are blank
            val originalValue = formValidator.state.address?.telephone
            val isUnchanged = originalValue == fieldValue ||
                    (originalValue.isNullOrBlank() && fieldValue.isNullOrBlank())
            val changedFields = formValidator.changes
            if (isUnchanged) {
                if (changedFields.containsKey(ProfileField.SHIPPING_PHONE)) {
                    changedFields.remove(ProfileField.SHIPPING_PHONE)
                }
            } else {
                changedFields[ProfileField.SHIPPING_PHONE] = fieldValue
            }

            // With no changes anywhere, the flag keeps its last value. A null phone counts as an
            // error, while "" is passed to the validator.
            if (formValidator.hasChanges()) {
                val isHasError = fieldValue?.let {
                    !profileStore.isValidPhone.validate(fieldValue)
                } ?: true

                cityHasError.set(isHasError)
            }

            updateSaveEnabled()
        }
    }
}
