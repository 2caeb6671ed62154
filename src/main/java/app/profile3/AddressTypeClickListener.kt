/*
 * Opens the tag editor pre-filled from the view model: it hides the keyboard, checks one box for
 * each entry in contactTypeList, shows the editor and hides the clear button.
 */
package app.profile3

import android.view.View
import app.ui.hideKeyboardFromFragment
import com.galdatec.hatch.profile.presentation.EditProfileFragment
import address.regions.Gender2

class AddressTypeClickListener(private val fragment: EditProfileFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.apply {
            hideKeyboardFromFragment()

            val gdprList = viewModel.contactTypeList

            // A null list skips the loop. Boxes are only ever set to checked here, never cleared,
            // so boxes checked earlier stay checked.
            gdprList?.forEach {
                when (it) {
                    Gender2.Man -> binding.tagsEditor.firstCheckBox.isChecked = true
                    Gender2.Woman -> binding.tagsEditor.secondCheckBox.isChecked = true
                    Gender2.TransMan -> binding.tagsEditor.thirdCheckBox.isChecked =
                        true
                    Gender2.TransWoman ->
                        binding.tagsEditor.fourthCheckBox.isChecked = true
                    Gender2.Nonbinary ->
                        binding.tagsEditor.fifthCheckBox.isChecked = true
                    Gender2.PreferNotToSay ->
                        binding.tagsEditor.sixthCheckBox.isChecked = true
                    is Gender2.OtherGender -> {
                        // OtherGender carries free text, so its name is restored into the input
                        // field along with the seventh box.
                        binding.tagsEditor.inputField.setText(it.otherGenderName)
                        binding.tagsEditor.seventhCheckBox.isChecked = true
                    }
                }
            }

            binding.tagsEditor.root.visibility = View.VISIBLE
            binding.clearButton.visibility = View.GONE
        }
    }
}
