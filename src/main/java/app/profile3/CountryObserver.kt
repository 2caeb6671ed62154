package app.profile3

import app.observable.ObservableSource
import app.observable.ObservableValue
import app.profile2.ProfileField
import app.country.SupportedCountry

/**
 * Listener for country field
 */
class CountryObserver(private val viewModel: EditProfileViewModel) :
    ObservableSource.Observer2() {
    override fun onChanged(source: ObservableSource, position: Int) {
        source as ObservableValue<SupportedCountry>
        viewModel.apply {
            // Zip validity is rechecked on every country change, before the change is recorded.
            EditProfileViewModel.refreshZipValidity(this)

            // The selected state is cleared whenever the country changes.
            selectedState.set(null)

            // Compared by abbreviation, so a null country and a blank original count as unchanged.
            val country = source.value?.abbreviation

            // A field counts as changed unless it equals the original value or both are blank
            val originalCountry = formValidator.originalProfile.address?.country
            val isUnchanged = originalCountry == country ||
                    (originalCountry.isNullOrBlank() && country.isNullOrBlank())
            val changedFields = formValidator.changedFields
            if (isUnchanged) {
                if (changedFields.containsKey(ProfileField.COUNTRY)) {
                    changedFields.remove(ProfileField.COUNTRY)
                }
            } else {
                // Stores the latest abbreviation, replacing any earlier country edit.
                changedFields[ProfileField.COUNTRY] = country
            }

            updateSaveEnabled()
        }
    }
}
