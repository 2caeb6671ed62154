/*
 * Receives each batch of place predictions and rebuilds the register fragment's country dropdown
 * from it, replacing both the suggestion adapter and the item click listener on every emission.
 */
package com.galdatec.hatch.authentication.presentation.view

import app.host.PlaceLookup.PlacePrediction
import app.listeners2.RegisterListItemClickListener
import app.ui.DropdownAdapter
import kotlinx.coroutines.flow.FlowCollector

class DropdownCollector(private val fragment: RegisterFragment) : FlowCollector<List<PlacePrediction>> {
    override suspend fun emit(value: List<PlacePrediction>) {
        val context = fragment.requireContext()
        // Adapter rows are the predictions' fullName values in list order, and the same list goes
        // to the click listener below.
        val suggestions = DropdownAdapter(context, ArrayList(value.map { it.fullName }))
        fragment.binding.countryDropdown.setAdapter(suggestions)
        val clickListener = RegisterListItemClickListener(list = value, fragment = fragment)
        fragment.binding.countryDropdown.setOnItemClickListener(
            clickListener
        )
    }
}
