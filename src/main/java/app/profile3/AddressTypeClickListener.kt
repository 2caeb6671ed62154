package app.profile3

import android.view.View
import app.ui.hideKeyboardFromFragment
import com.galdatec.hatch.profile.presentation.EditProfileFragment
import address.regions.Gender2

class AddressTypeClickListener(private val fragment: EditProfileFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.apply {
            hideKeyboardFromFragment()

            // A null list leaves every button as it is.
            val gdprList = viewModel.contactTypeList

            // Buttons are only checked, never cleared here, so any button already checked stays
            // checked.
            gdprList?.forEach {
                when (it) {
                    Gender2.Man -> binding.genderLayout.manButton.isChecked = true
                    Gender2.Woman -> binding.genderLayout.womanButton.isChecked = true
                    Gender2.TransMan -> binding.genderLayout.transmanButton.isChecked =
                        true
                    Gender2.TransWoman ->
                        binding.genderLayout.transwomanButton.isChecked = true
                    Gender2.Nonbinary ->
                        binding.genderLayout.nonBinaryButton.isChecked = true
                    Gender2.PreferNotToSay ->
                        binding.genderLayout.preferNotSayButton.isChecked = true
                    is Gender2.OtherGender -> {
                        binding.genderLayout.otherButtonInput.setText(it.otherGenderName)
                        binding.genderLayout.otherButton.isChecked = true
                    }
                }
            }

            // The close button is hidden while the section is shown.
            binding.genderLayout.root.visibility = View.VISIBLE
            binding.profileCloseButton.visibility = View.GONE
        }
    }
}
