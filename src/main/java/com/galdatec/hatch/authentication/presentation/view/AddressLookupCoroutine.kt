/*
 * Fetches details for the place prediction the user picked, using the registration view model as a
 * PlaceLookup. It copies the city, postal code, street and state into RegisterFragment's form,
 * then clears focus, hides the keyboard and re-runs the view model's field checks.
 * AddressLookupCoroutine wraps this as a block that takes a CoroutineScope, so a listener can
 * launch it.
 */
package com.galdatec.hatch.authentication.presentation.view

import app.host.PlaceLookup
import app.ui.hideKeyboard
import app.feed.viewmodel.checkCityBlank
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Fills the address form from the details of the chosen place prediction
suspend fun addressLookupCoroutine(fragment: RegisterFragment, addresses: List<PlaceLookup.PlacePrediction>, position: Int) {
    // Throws ClassCastException if the view model does not implement PlaceLookup; an out-of-range
    // position throws IndexOutOfBoundsException on the next line.
    val placesLookup = (fragment.registrationViewModelLazy.value as PlaceLookup)
    val details = placesLookup.fetchPlaceDetails(addresses[position].placeId)
    if (details != null) {
        fragment.binding.nameInput.setText(details.city)
        val viewModel = fragment.viewModel
        val stateShortName = details.stateShortName
        if (!stateShortName.isBlank()) {
            // Looks up the region only within the selected country; no match, or no selected
            // country, stores null, which then sets stateSelectError.
            viewModel.selectedState.set(viewModel.countries.find { c -> c.abbreviation == viewModel.selectedCountry.get()?.abbreviation }?.regions?.find { c -> c.code == stateShortName })
        }
        fragment.binding.countryInput.setText(details.postalCode)
        val street1address = "${details.houseNumber} ${details.street}"
        fragment.binding.countryDropdown.setText(street1address.trim())
        fragment.binding.countryDropdown.clearFocus()
        hideKeyboard(fragment.binding.countryDropdown)
        viewModel.checkStreetBlank(viewModel.phoneInput.get())
        viewModel.checkCityBlank(viewModel.streetInput.get())
        viewModel.stateSelectError.set(viewModel.selectedState.get() == null)
        viewModel.updateZipValidity(viewModel.stateInput.get())
    }
}

/**
 * The lookup that RegisterListItemClickListener launches in the view's lifecycle scope:
 * [addressLookupCoroutine] for the chosen row. [completion] is the caller's continuation slot and
 * stays unused.
 */
class AddressLookupCoroutine(
    private val fragment: RegisterFragment,
    private val addresses: List<PlaceLookup.PlacePrediction>,
    private val position: Int,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = addressLookupCoroutine(fragment, addresses, position)
}
