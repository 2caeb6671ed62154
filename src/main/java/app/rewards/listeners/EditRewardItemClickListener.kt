/*
 * Handles a tap on an address suggestion row. Rows whose prediction has an empty place id are
 * ignored. Otherwise the list wraps its content, its last child row is disabled, and the fragment
 * loads details for the chosen prediction.
 */
package app.rewards.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import app.host.PlaceLookup
import com.galdatec.hatch.feed.presentation.view.rewards.EditRewardRedeemShippingFragment
import kotlinx.coroutines.launch

class EditRewardItemClickListener(
    private val predictions: List<PlaceLookup.PlacePrediction>,
    private val editRewardRedeemShippingFragment:
    EditRewardRedeemShippingFragment
):
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // predictions must line up with the adapter's rows, since position indexes it directly.
        if (predictions[position].placeId.isEmpty()) {
            return
        }
        val listView = parent as ListView
        listView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        listView.children.last().isEnabled = false


        // The view lifecycle scope cancels the lookup if the fragment's view is destroyed first.
        editRewardRedeemShippingFragment.viewLifecycleOwner.lifecycleScope.launch {
            editRewardRedeemShippingFragment.getAddressDetails(predictions[position])
        }
    }
}
