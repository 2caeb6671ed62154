package app.profile3

import app.observable.ObservableSource
import app.observable.ObservableValue
import app.profile2.ProfileField

/**
 * Tracks whether the employee code differs from the original profile, flags invalid input and
 * refreshes the save state.
 */
class EmployeeCodeObserver(private val viewModel: EditProfileViewModel) : ObservableSource.Observer2() {
    override fun onChanged(source: ObservableSource, position: Int) {
        source as ObservableValue<String>
        viewModel.apply {
            val fieldValue = source.value;
            // A field counts as changed unless it equals the original value or both are blank
            val originalValue = formValidator.originalProfile.employeeCode
            // Null and blank are treated alike, so clearing a field whose original was null or
            // blank is not a change.
            val isUnchanged = originalValue == fieldValue ||
                    (originalValue.isNullOrBlank() && fieldValue.isNullOrBlank())
            val changedFields = formValidator.changedFields
            if (isUnchanged) {
                if (changedFields.containsKey(ProfileField.EMPLOYEE_CODE)) {
                    changedFields.remove(ProfileField.EMPLOYEE_CODE)
                }
            } else {
                // Stores the latest value, replacing any earlier edit of this field.
                changedFields[ProfileField.EMPLOYEE_CODE] = fieldValue
            }
            val validator = profileStore.employeeCodeValidator

            // Null or empty input is never flagged. Only non-empty text that fails the validator
            // raises the error.
            val hasFailedRequirements = !fieldValue.isNullOrEmpty() && !validator.isValid(fieldValue)

            preferredLanguageHasError.setEnabled(hasFailedRequirements);

            // Runs after changedFields is updated, so the save state includes this edit.
            updateSaveEnabled()
        }
    }
}
