/*
 * Fills the shipping form from one chosen place prediction. It fetches that place's details,
 * writes the city, state, postal code and street into the form, and then recomputes the view
 * model's validity flags. Nothing changes when the lookup returns null.
 */
package com.galdatec.hatch.feed.presentation.view.rewards

import app.host.PlaceLookup
import app.ui.hideKeyboard

internal suspend fun loadAddress(
    fragment: EditRewardRedeemShippingFragment,
    addresses: List<PlaceLookup.PlacePrediction>,
    previousPosition: Int
) {
    // previousPosition must be a valid index into addresses, or this throws before any lookup.
    val result = fragment.placeLookupLazy.value.fetchPlaceDetails(addresses[previousPosition].placeId)
    result?.also { address: PlaceLookup.PlaceDetails ->
        val binding = fragment.binding
        binding.primaryInput.setText(address.city)
        val viewModel = fragment.viewModelLazy.value
        viewModel.category.set(address.stateShortName)
        binding.secondaryInput.setText(address.postalCode)
        // With an empty house number the text starts with a space, which trim removes: "" and
        // "Main St" give "Main St".
        val street = address.houseNumber + " " + address.street
        binding.editProfileAddress.setText(street.trim())
        binding.editProfileAddress.clearFocus()
        hideKeyboard(binding.editProfileAddress)

        val validator = viewModel.config
        // Each flag is set to the negation of its validator's result, so true marks a value that
        // fails its check.
        viewModel.descriptionValid.set(
            !validator.isValidAddressLine1.isValid(viewModel.description.get()))
        viewModel.tagValid.set(
            !validator.isValidCity.isValid(viewModel.tag.get()))

        viewModel.codeValid.set(
            !validator.isValidZipCode.isValid(viewModel.code.get()))
        // The category flag stays true unless the state code is non-null and options is non-null
        // and contains it.
        var flag = true
        val value = viewModel.category.get()
        if (value != null) {
            val contains = viewModel.options.get()?.contains(value)
            if (contains != null) {
                flag = !contains
            }
        }
        viewModel.categoryValid.set(flag)
    }
}
