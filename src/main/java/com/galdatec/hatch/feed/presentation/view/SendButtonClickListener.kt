/*
 * Sends the text typed in the detail screen's search input as a cart navigation event filled from
 * the current product state. It then empties the input and removes its focus. Nothing happens when
 * enabled is false.
 */
package com.galdatec.hatch.feed.presentation.view

import android.view.View
import app.catalog.CommerceDetailItem
import app.ui.OneShotEvent
import feed.navigation.ConversationDestination
import app.ui.NavigationTarget
import app.util.CollectionUtils2

class SendButtonClickListener(
    val enabled: Boolean,
    private val fragment: CommerceDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (enabled) {
            val viewModel = fragment.viewModel
            val text = fragment.binding.content.searchInput.getText().toString()
            // If productState holds no item, title and link become null and the category falls
            // back to params.defaultCategory. Otherwise the image links are joined.
            viewModel.navigationEvents.setValue(
                OneShotEvent(
                    NavigationTarget.CartNavigation(
                        ConversationDestination(
                            "",
                            (viewModel.productState
                                .getValue() as CommerceDetailItem?)?.title,
                            (viewModel.productState
                                .getValue() as CommerceDetailItem?)?.link,
                            ((viewModel.productState
                                .getValue() as CommerceDetailItem?)?.imageLinks?.let(CollectionUtils2::join)
                                ?: viewModel.params.defaultCategory),
                            text, true, null, 0x40
                        )
                    )
                )
            )
            // Clearing here does not change the event, because the text was already copied into a
            // String.
            fragment.binding.content.searchInput.getText().clear()
            fragment.binding.content.searchInput.clearFocus()
        }
    }
}
