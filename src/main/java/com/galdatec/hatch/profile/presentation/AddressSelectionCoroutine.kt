package com.galdatec.hatch.profile.presentation

import app.host.PlaceLookup
import ui.hideKeyboard

// Fills the address fields from the selected place prediction and revalidates them.
internal suspend fun EditProfileFragment.addressSelectionCoroutine(
    items: List<PlaceLookup.PlacePrediction>,
    position: Int
) {
    val placeLookup = addressViewModelDelegate.value
    // A null result leaves every field and error flag unchanged.
    val addressDetail = placeLookup.fetchPlaceDetails(items[position].placeId)
    if (addressDetail != null) {
        binding.lastNameField.setText(addressDetail.city)

        val viewModel = getViewModel()

        val state =
            viewModel.selectedCountry.value?.regions?.firstOrNull { it.code == addressDetail.stateShortName }
        viewModel.selectedState.value = state
        binding.phoneField.setText(addressDetail.postalCode)

        // trim drops the joining space when one part is blank, e.g. "" + " " + "Main St" gives
        // "Main St".
        val addressLine1 = (addressDetail.houseNumber + " " + addressDetail.street).trim()
        binding.editProfileAddress.setText(addressLine1)
        binding.editProfileAddress.clearFocus()
        binding.editProfileAddress.hideKeyboard()

        // validate
        val streetAddress = viewModel.addressLine1.value
        // An empty or null address line counts as no error; only a non-empty value is validated.
        val hasStreetAddressError = !streetAddress.isNullOrEmpty() && !viewModel.profileStore.addressLine1Validator.isValid(streetAddress)
        viewModel.addressLine1HasError.value = hasStreetAddressError

        val suiteNumber = viewModel.addressLine2.value
        val hasSuiteNumberError = !suiteNumber.isNullOrEmpty() && !viewModel.profileStore.addressLine2Validator.isValid(suiteNumber)
        viewModel.addressLine2HasError.value = hasSuiteNumberError

        // Validate the zip code
        val hasZipCodeError = viewModel.zipCode.value?.let { zipCode ->
            !viewModel.profileStore.zipCodeValidator.isValid(zipCode)
        } ?: true
        // Unlike the address lines, a null zip code counts as an error.
        viewModel.zipCodeHasError.value = hasZipCodeError
    }
}
