/*
 * Turns each emitted list of place predictions into the address field's dropdown, showing each
 * prediction's full name. Every emission installs a new adapter and a click listener that gets the
 * same list, so dropdown positions match list positions.
 */
package com.galdatec.hatch.feed.presentation.view.rewards

import kotlinx.coroutines.flow.FlowCollector as StoreService
import app.host.PlaceLookup
import app.rewards.listeners.EditRewardItemClickListener
import app.ui.DropdownAdapter

class AddressListCollector<
    T :
    List<PlaceLookup.PlacePrediction>>(
    private val fragment: EditRewardRedeemShippingFragment
) : StoreService<T> {
    override suspend fun emit(value: T) {
        val list: List<PlaceLookup.PlacePrediction> = value
        val itemList =
            list.map { item ->
                item.fullName
            }
        // The names are copied into an ArrayList in prediction order, so the adapter keeps its own
        // list.
        val dropdownAdapter =
            DropdownAdapter(fragment.requireContext(), ArrayList(itemList))
        fragment.binding.editProfileAddress
            .setAdapter(dropdownAdapter)
        fragment.binding.editProfileAddress
            .setOnItemClickListener(
                EditRewardItemClickListener(
                    list,
                    fragment
                )
            )
    }
}
