/*
 * Applies the ethnicity choices from the fragment's checkboxes when save is tapped. It stores them
 * in the view model both as a comma-joined string and as a list, and records them in the form
 * validator. It then refreshes the save state, hides the ethnicity section and the keyboard, and
 * disables the submit button.
 */
package app.profile3

import android.view.View
import app.ui.hideKeyboardFromFragment
import com.galdatec.hatch.profile.presentation.EditProfileFragment

class SaveProfileClickListener(
        val fragment: EditProfileFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.run {

            val viewModel = viewModel
            val selectedEthnicities = getSelectedEthnicities()
            val joined = selectedEthnicities.joinToString(
                ", ",
                transform = UnwrapItemFunction()
            )
            viewModel.subscriptions.set(joined ?: "")
            viewModel.subscriptionList = selectedEthnicities
            val subscriptionsChanged = viewModel.isSubscriptionsChanged(selectedEthnicities)
            val formValidator = viewModel.formValidator
            // A changed selection is recorded. Otherwise, if contact types exist and changed, an
            // empty list reverts ethnicities but keeps a pending gender edit. In every other case,
            // null drops the identity change.
            when {
                subscriptionsChanged -> formValidator.setEthnicities(selectedEthnicities)
                viewModel.contactTypeList == null -> formValidator.setEthnicities(null)
                viewModel.isContactTypesChanged(viewModel.contactTypeList!!) -> formValidator.setEthnicities(
                    emptyList()
                )
                else -> formValidator.setEthnicities(null)
            }
            viewModel.updateSaveEnabled()
            hideEthnicitySection()

            binding.formBinding.submitButton.isEnabled = false
            fragment.hideKeyboardFromFragment()
        }
    }
}
