package app.profile3

import android.widget.CompoundButton
import com.galdatec.hatch.profile.presentation.EditProfileFragment

internal class AllPreferencesUncheckListener(
    val fragment: EditProfileFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        fragment.updateGenderDoneState()

        // Checking this clears all six preference boxes. Unchecking leaves them as they are.
        if (isChecked) {
            with(fragment.binding.tagsEditor) {
                prefOne.isChecked = false
                prefTwo.isChecked = false
                prefThree.isChecked = false
                prefFour.isChecked = false
                prefFive.isChecked = false
                prefSix.isChecked = false
            }
        }
    }
}
