package app.profile3

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.profile2.ProfileField

class ZipObserver(private val viewModel: EditProfileViewModel) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(source: Observable, position: Int) {
        source as ObservableField<String>
        viewModel.apply {
            val fieldValue =source.get()

            // A field counts as changed unless it equals the original value or both are blank
            val originalValue = formValidator.state.address?.zip
            // Null and blank are treated alike, so clearing a zip whose original was null or blank
            // is not a change.
            val isUnchanged = originalValue == fieldValue ||
                    (originalValue.isNullOrBlank() && fieldValue.isNullOrBlank())
            val changedFields = formValidator.changes
            if (isUnchanged) {
                if (changedFields.containsKey(ProfileField.ZIP)) {
                    changedFields.remove(ProfileField.ZIP)
                }
            } else {
                // Stores the latest value, replacing any earlier edit of this field.
                changedFields[ProfileField.ZIP] = fieldValue
            }

            // update zip for validity for the new field value
            EditProfileViewModel.refreshZipValidity(this)

            // Runs after the validity refresh and changedFields update, so the save state sees
            // both.
            updateSaveEnabled()
        }
    }
}
