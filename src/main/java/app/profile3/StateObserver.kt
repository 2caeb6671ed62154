package app.profile3

import app.observable.ObservableSource
import app.observable.ObservableValue
import app.profile2.ProfileField
import app.country.SupportedCountry

/**
 * Listener for state field
 */
class StateObserver(private val viewModel: EditProfileViewModel)
    : ObservableSource.Observer2() {
    override fun onChanged(source: ObservableSource, position: Int) {
        source as ObservableValue<SupportedCountry.SupprotedRegion>
        viewModel.apply {
            // The region's code is compared and stored, so a null region and a blank original
            // count as unchanged.
            val newState = source.value?.code
            // A field counts as changed unless it equals the original value or both are blank
            val originalState = formValidator.originalProfile.address?.state
            val isUnchanged = originalState == newState ||
                    (originalState.isNullOrBlank() && newState.isNullOrBlank())
            val changedFields = formValidator.changedFields
            if (isUnchanged) {
                if (changedFields.containsKey(ProfileField.STATE)) {
                    changedFields.remove(ProfileField.STATE)
                }
            } else {
                changedFields[ProfileField.STATE] = newState
            }

            // No validator runs for state. Only the change set and the save state are updated.
            updateSaveEnabled()
        }
    }
}
