/*
 * Handles taps on list rows, either in a value dropdown or in an address prediction list, casting
 * data and owner to whatever the mode needs. showDropdownPopup builds the mode 0 instance and
 * passes it a shared reference to its popup window.
 */
package app.product.dropdown

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import app.binding.IntSelectionCallback
import app.host.PlaceLookup
import com.galdatec.hatch.profile.presentation.addressSelectionCoroutine
import com.galdatec.hatch.profile.presentation.EditProfileFragment
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// Mode 0 handles a dropdown value pick; any other mode handles an address prediction pick
class DropdownItemClickListener(
    private val mode: Int,
    private val data: Any,
    private val owner: Any
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            // The position is reported before the popup is dismissed; the reference must hold the
            // popup by then, or the null element throws.
            0 -> {
                (data as IntSelectionCallback).select(position)
                ((owner as Ref.ObjectRef<PopupWindow?>).element
                    ?: throw UninitializedPropertyAccessException("lateinit property popupWindow has not been initialized"))
                    .dismiss()
            }
            else -> {
                val predictions = data as List<PlaceLookup.PlacePrediction>
                // Rows whose placeId is empty are ignored.
                if (predictions[position].placeId != "") {
                    (parent as ListView).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // The list's last child view is disabled before the lookup starts.
                    parent.children.last().isEnabled = false
                    val fragment = owner as EditProfileFragment
                    // Runs in the view lifecycle scope, so the work is cancelled if the fragment's
                    // view is destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.addressSelectionCoroutine(predictions, position)
                    }
                }
            }
        }
    }
}
