/*
 * Callback with two modes, picked by type. Type 0 shows the nearby-stores location dialog at most
 * once per OneShotEvent. Any other type passes an Int to an OptionGroupView's updateSubmitButton.
 */
package app.flow

import app.ui.OneShotEvent
import app.ui.options.OptionGroupView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galdatec.hatch.myzumiezstore.ui.view.FindNearbyStoresFragment

class ResultDialogCallback(
    val target: Any,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // An event whose content was already taken returns null, so delivering the same
                // event again shows no second dialog.
                if ((value as OneShotEvent<*>).getContentIfNotHandled() != null) {
                    target as FindNearbyStoresFragment
                    val title =
                        target.resources.getString(2132017545)
                    val message =
                        target.resources.getString(2132017544)
                    val positiveButtonText =
                        target.resources.getString(2132017543)
                    // The builder needs the fragment's Context, and requireContext throws if the
                    // fragment is detached.
                    val alertDialog = MaterialAlertDialogBuilder(target.requireContext())

                    alertDialog.setTitle(title)
                    alertDialog.setMessage(message)
                    alertDialog.setPositiveButton(
                        positiveButtonText,
                        FindStoresDismissListener(target)
                    )

                    alertDialog.show()
                }
            }
            else -> {
                target as OptionGroupView<*, *>
                // The value must be an Int here, or the cast throws.
                target.updateSubmitButton(value as Int)
            }
        }
    }
}
