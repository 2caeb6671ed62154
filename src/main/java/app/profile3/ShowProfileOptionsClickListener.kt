/*
 * Opens the ethnicity form prefilled from the view model's saved list. After hiding the keyboard,
 * it checks the box for each saved ethnicity and fills the text field for an OtherEthnicity. It
 * then shows the form and hides the clear button.
 */
package app.profile3

import address.regions.Ethnicity
import android.view.View
import app.ui.hideKeyboardFromFragment
import com.galdatec.hatch.profile.presentation.EditProfileFragment

class ShowProfileOptionsClickListener(val fragment: EditProfileFragment) : View.OnClickListener {
    override fun onClick(p0: View) {
        val f = fragment
        f.hideKeyboardFromFragment()
        val list = f.viewModel.subscriptionList
        // A null list leaves every box as it is. Boxes are only checked here, never unchecked, so
        // any earlier checks stay.
        list?.forEach {
            when (it) {
                Ethnicity.AmericanIndian -> f.binding.formBinding.firstCheckBox.isChecked = true
                Ethnicity.Asian -> f.binding.formBinding.secondCheckBox.isChecked = true
                Ethnicity.Black -> f.binding.formBinding.thirdCheckBox.isChecked = true
                Ethnicity.Hispanic -> f.binding.formBinding.fourthCheckBox.isChecked = true
                Ethnicity.MiddleEastern -> f.binding.formBinding.fifthCheckBox.isChecked = true
                Ethnicity.NativeHawaiian -> f.binding.formBinding.sixthCheckBox.isChecked = true
                Ethnicity.White -> f.binding.formBinding.seventhCheckBox.isChecked = true
                Ethnicity.PreferNotToSay -> f.binding.formBinding.eighthCheckBox.isChecked = true
                is Ethnicity.OtherEthnicity -> {
                    // If the list holds several OtherEthnicity entries, the last one's name ends
                    // up in the field.
                    f.binding.formBinding.inputField.setText(it.otherEthnicityName)
                    f.binding.formBinding.ninthCheckBox.isChecked = true
                }
            }
        }

        val formBinding = f.binding.formBinding
        formBinding.root.visibility = View.VISIBLE
        f.binding.clearButton.visibility = View.GONE

    }
}
