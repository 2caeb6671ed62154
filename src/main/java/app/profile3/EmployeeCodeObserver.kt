/*
 * Tracks edits to the employee code: compares the value with the stored profile's employeeCode to
 * set or remove EMPLOYEE_CODE in the change map, flags a validation error, and then refreshes save
 * availability.
 */
package app.profile3

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.profile2.ProfileField

class EmployeeCodeObserver(private val viewModel: EditProfileViewModel) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(source: Observable, position: Int) {
        source as ObservableField<String>
        viewModel.apply {
            val fieldValue = source.get();
            // A field counts as changed unless it equals the original value or both are blank
            val originalValue = formValidator.state.employeeCode
            val isUnchanged = originalValue == fieldValue ||
                    (originalValue.isNullOrBlank() && fieldValue.isNullOrBlank())
            val changedFields = formValidator.changes
            // Removing the entry when unchanged means an edit typed back to the original value
            // stops counting as a change.
            if (isUnchanged) {
                if (changedFields.containsKey(ProfileField.EMPLOYEE_CODE)) {
                    changedFields.remove(ProfileField.EMPLOYEE_CODE)
                }
            } else {
                changedFields[ProfileField.EMPLOYEE_CODE] = fieldValue
            }
            val validator = profileStore.isValidEmployeeCode

            // Null or empty input is never an error; non-empty input must pass the store's
            // employee code validator.
            val hasFailedRequirements = !fieldValue.isNullOrEmpty() && !validator.validate(fieldValue)

            employeeCodeHasError.set(hasFailedRequirements);

            updateSaveEnabled()
        }
    }
}
