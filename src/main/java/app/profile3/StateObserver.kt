/*
 * Tracks the region picker: the selected region's code is compared with the stored address state
 * to set or remove STATE in the change map, and then the save state is refreshed. No validation
 * runs here.
 */
package app.profile3

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.profile2.ProfileField
import app.country.SupportedCountry

/**
 * Listener for state field
 */
class StateObserver(private val viewModel: EditProfileViewModel)
    : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(source: Observable, position: Int) {
        // The source must be an ObservableField of SupprotedRegion; any other Observable throws
        // ClassCastException here.
        source as ObservableField<SupportedCountry.SupprotedRegion>
        viewModel.apply {
            val newState = source.get()?.code
            // A field counts as changed unless it equals the original value or both are blank
            val originalState = formValidator.state.address?.state
            // A null selection has a null code, which matches a null or blank original.
            val isUnchanged = originalState == newState ||
                    (originalState.isNullOrBlank() && newState.isNullOrBlank())
            val changedFields = formValidator.changes
            if (isUnchanged) {
                if (changedFields.containsKey(ProfileField.STATE)) {
                    changedFields.remove(ProfileField.STATE)
                }
            } else {
                changedFields[ProfileField.STATE] = newState
            }

            updateSaveEnabled()
        }
    }
}
