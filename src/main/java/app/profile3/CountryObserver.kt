/*
 * Reacts to a new country selection: zip validity is refreshed, the selected state is cleared, and
 * COUNTRY is set or removed in the change map before the save state is updated.
 */
package app.profile3

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.profile2.ProfileField
import app.country.SupportedCountry

/**
 * Listener for country field
 */
class CountryObserver(private val viewModel: EditProfileViewModel) :
    Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(source: Observable, position: Int) {
        source as ObservableField<SupportedCountry>
        viewModel.apply {
            EditProfileViewModel.refreshZipValidity(this)

            // The region selection is cleared on every country change.
            selectedState.set(null)

            val country = source.get()?.abbreviation

            // A field counts as changed unless it equals the original value or both are blank
            val originalCountry = formValidator.state.address?.country
            // Countries are compared by abbreviation. An original of "US" and a selection whose
            // abbreviation is "US" remove COUNTRY; a null selection matches a blank original.
            val isUnchanged = originalCountry == country ||
                    (originalCountry.isNullOrBlank() && country.isNullOrBlank())
            val changedFields = formValidator.changes
            if (isUnchanged) {
                if (changedFields.containsKey(ProfileField.COUNTRY)) {
                    changedFields.remove(ProfileField.COUNTRY)
                }
            } else {
                changedFields[ProfileField.COUNTRY] = country
            }

            updateSaveEnabled()
        }
    }
}
