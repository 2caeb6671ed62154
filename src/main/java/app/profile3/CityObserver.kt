/*
 * Tracks edits to the city field: each change sets or removes CITY in the validator's change map,
 * recomputes a validation error flag, and then refreshes the save state.
 */
package app.profile3

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.profile2.ProfileField

/**
 * Listener for city field
 */
class CityObserver(private val viewModel: EditProfileViewModel) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(source: Observable, position: Int) {
        // The source must be an ObservableField<String>; any other Observable throws
        // ClassCastException at this cast.
        source as ObservableField<String>
        viewModel.apply {
            val fieldValue = source.get()

            // A field counts as changed unless it equals the original value or both are blank
            val originalValue = formValidator.state.address?.city
            val isUnchanged = originalValue == fieldValue ||
                    (originalValue.isNullOrBlank() && fieldValue.isNullOrBlank())
            val changedFields = formValidator.changes
            // Example: an original of null and a field of "" count as unchanged, so CITY is
            // dropped. An original of "old" and a field of "new" store "new".
            if (isUnchanged) {
                if (changedFields.containsKey(ProfileField.CITY)) {
                    changedFields.remove(ProfileField.CITY)
                }
            } else {
                changedFields[ProfileField.CITY] = fieldValue
            }

            val validator = profileStore.isValidCity

            // Null or empty input never flags an error; only non-empty text that fails the store's
            // city validator does.
            val hasFailedRequirements = !fieldValue.isNullOrEmpty() && !validator.validate(fieldValue)

            addressLine2HasError.set(hasFailedRequirements)

            updateSaveEnabled()
        }
    }
}
