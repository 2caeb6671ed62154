/*
 * Handles a tap on an address suggestion: ignores entries without a place id, otherwise resizes
 * the list, disables its last child and starts an address lookup tied to the fragment's view
 * lifecycle.
 */
package app.listeners2

import androidx.core.view.children
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import app.host.PlaceLookup
import com.galdatec.hatch.authentication.presentation.view.AddressLookupCoroutine
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment
import kotlinx.coroutines.launch

class RegisterListItemClickListener(
    private val list: List<PlaceLookup.PlacePrediction>,
    private val fragment: RegisterFragment
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
        // position indexes list directly, so list must be in the same order as the adapter's
        // items; a tapped entry with an empty placeId does nothing.
        if (list[position].placeId == "") return
        with(parent as ListView) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // disable the last child of the list
            children.last().isEnabled = false
            // Launching in the view lifecycle scope cancels the lookup when the fragment's view is
            // destroyed; the coroutine gets the full list and the tapped position.
            fragment.viewLifecycleOwner.lifecycleScope.launch(
                block = AddressLookupCoroutine(
                    fragment,
                    list,
                    position,
                    null
                )
            )
        }
    }
}
