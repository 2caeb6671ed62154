/*
 * Commits the tag editor's selection: the selected genders become the view model's display text
 * and list, the validator receives a gender value chosen by what changed, and then the save state
 * is refreshed and the editor closes.
 */
package app.profile3

import android.view.View
import app.ui.hideKeyboardFromFragment
import com.galdatec.hatch.profile.presentation.EditProfileFragment

class SaveProfileClickListener2(private val fragment: EditProfileFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.apply {
            viewModel.apply {
                val genders = getSelectedGenders()
                val contactTypes = genders.joinToString(", ") { it.displayName }
                // this. targets the view model property that the local of the same name shadows;
                // two selections become their display names joined by ", ".
                this.contactTypes.set(contactTypes)
                contactTypeList = genders
                // A changed selection passes the list; otherwise a changed subscription list
                // passes an empty list, and every other case passes null.
                if (isContactTypesChanged(genders)) {
                    formValidator.setGenders(genders)
                } else if (subscriptionList != null) {
                    if (isSubscriptionsChanged(subscriptionList!!)) {
                        formValidator.setGenders(emptyList())
                    } else {
                        formValidator.setGenders(null)
                    }
                } else {
                    formValidator.setGenders(null)
                }

                viewModel.updateSaveEnabled()

                hideGenderSection()
                binding.tagsEditor.submitButton.isEnabled = false
                hideKeyboardFromFragment()
            }
        }
    }
}
