package app.profile3

import address.regions.Ethnicity
import android.view.View
import app.ui.hideKeyboardFromFragment
import com.galdatec.hatch.profile.presentation.EditProfileFragment

/**
 * Opens the ethnicity form prefilled from the view model's saved selection; the close button is
 * hidden while the form is shown.
 */
class ShowProfileOptionsClickListener(val fragment: EditProfileFragment) : View.OnClickListener {
    override fun onClick(p0: View) {
        val f = fragment
        hideKeyboardFromFragment(f)
        val list = f.viewModel.subscriptionList
        // With a null list no box is touched. Boxes are only ever checked here, never cleared, so
        // boxes that are already checked stay checked.
        list?.forEach {
            when (it) {
                Ethnicity.AmericanIndian -> f.binding.formBinding.americanIndianCheckbox.isChecked = true
                Ethnicity.Asian -> f.binding.formBinding.asianCheckbox.isChecked = true
                Ethnicity.Black -> f.binding.formBinding.blackCheckbox.isChecked = true
                Ethnicity.Hispanic -> f.binding.formBinding.hispanicCheckbox.isChecked = true
                Ethnicity.MiddleEastern -> f.binding.formBinding.middleEasternCheckbox.isChecked = true
                Ethnicity.NativeHawaiian -> f.binding.formBinding.nativeHawaiianCheckbox.isChecked = true
                Ethnicity.White -> f.binding.formBinding.whiteCheckbox.isChecked = true
                Ethnicity.PreferNotToSay -> f.binding.formBinding.preferNotToSayCheckbox.isChecked = true
                is Ethnicity.OtherEthnicity -> {
                    f.binding.formBinding.otherEthnicityField.setText(it.otherEthnicityName)
                    f.binding.formBinding.otherEthnicityCheckbox.isChecked = true
                }
            }
        }

        val formBinding = f.binding.formBinding
        formBinding.root.visibility = View.VISIBLE
        f.binding.profileCloseButton.visibility = View.GONE

    }
}
