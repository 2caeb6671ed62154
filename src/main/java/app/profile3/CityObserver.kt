package app.profile3

import app.observable.ObservableSource
import app.observable.ObservableValue
import app.profile2.ProfileField

/**
 * Listener for city field
 */
class CityObserver(private val viewModel: EditProfileViewModel) : ObservableSource.Observer2() {
    override fun onChanged(source: ObservableSource, position: Int) {
        source as ObservableValue<String>
        viewModel.apply {
            val fieldValue = source.value

            // A field counts as changed unless it equals the original value or both are blank
            val originalValue = formValidator.originalProfile.address?.city
            // Null and blank are treated alike, so clearing a city whose original was null or
            // blank is not a change.
            val isUnchanged = originalValue == fieldValue ||
                    (originalValue.isNullOrBlank() && fieldValue.isNullOrBlank())
            val changedFields = formValidator.changedFields
            if (isUnchanged) {
                if (changedFields.containsKey(ProfileField.CITY)) {
                    changedFields.remove(ProfileField.CITY)
                }
            } else {
                // Stores the latest value, replacing any earlier edit of this field.
                changedFields[ProfileField.CITY] = fieldValue
            }

            val validator = profileStore.cityValidator

            // Null or empty input is never flagged. Only non-empty text the validator rejects
            // raises the error.
            val hasFailedRequirements = !fieldValue.isNullOrEmpty() && !validator.isValid(fieldValue)

            addressLine2HasError.setEnabled(hasFailedRequirements)

            // Runs after changedFields is updated, so the save state includes this edit.
            updateSaveEnabled()
        }
    }
}
