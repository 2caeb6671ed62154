/*
 * Suspends while the selected prediction's place details load, then copies city, region, postal
 * code and a combined street line into the edit-profile form. It then recomputes the error flags
 * for both address lines and the zip code on the view model.
 */
package com.galdatec.hatch.profile.presentation

import app.host.PlaceLookup
import app.ui.hideKeyboard

// Fills the address fields from the selected place prediction and revalidates them.
internal suspend fun EditProfileFragment.addressSelectionCoroutine(
    items: List<PlaceLookup.PlacePrediction>,
    position: Int
) {
    val placeLookup = placeLookup
    // Throws if position is outside items; if the lookup returns null, nothing in the form or view
    // model is changed.
    val addressDetail = placeLookup.fetchPlaceDetails(items[position].placeId)
    if (addressDetail != null) {
        binding.lastNameField.setText(addressDetail.city)

        val viewModel = viewModel

        // No selected country, or no region whose code equals stateShortName, gives null, which
        // clears any earlier state selection.
        val state =
            viewModel.selectedCountry.get()?.regions?.firstOrNull { it.code == addressDetail.stateShortName }
        viewModel.selectedState.set(state)
        binding.phoneField.setText(addressDetail.postalCode)

        // For example, house number "12" and street "Main St" give "12 Main St"; trim drops the
        // edge space when one part is empty.
        val addressLine1 = (addressDetail.houseNumber + " " + addressDetail.street).trim()
        binding.nameDropdown.setText(addressLine1)
        // Focus is cleared and the keyboard hidden so the user is not left typing in the dropdown
        // after picking a suggestion.
        binding.nameDropdown.clearFocus()
        binding.nameDropdown.hideKeyboard()

        // validate
        val streetAddress = viewModel.addressLine1.get()
        // A null or empty value never counts as an error; only a non-empty value that fails the
        // check does.
        val hasStreetAddressError = !streetAddress.isNullOrEmpty() && !viewModel.profileStore.isValidAddressLine1.validate(streetAddress)
        viewModel.addressLine1HasError.set(hasStreetAddressError)

        val suiteNumber = viewModel.addressLine2.get()
        val hasSuiteNumberError = !suiteNumber.isNullOrEmpty() && !viewModel.profileStore.isValidCity.validate(suiteNumber)
        viewModel.addressLine2HasError.set(hasSuiteNumberError)

        // Validate the zip code
        val hasZipCodeError = viewModel.zipCode.get()?.let { zipCode ->
            !viewModel.profileStore.isValidZipCode.validate(zipCode)
        } ?: true
        viewModel.zipCodeHasError.set(hasZipCodeError)
    }
}
