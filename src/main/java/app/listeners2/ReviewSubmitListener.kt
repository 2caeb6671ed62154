/*
 * Handles the review screen's submit click. The gender and ethnicity checkboxes are gathered into
 * a UserIdentityInfo, and one error flag per form field is written into the view model. If any
 * flag is enabled, the method returns. Otherwise it switches loading on and launches
 * SaveProfileCoroutine in the view model's scope with the gathered identity.
 */
package app.listeners2

import app.feed.viewmodel.enabled
import app.feed.viewmodel.value
import android.view.View
import app.feed.viewmodel.SaveProfileCoroutine
import strings.StringUtils
import app.ui.hideKeyboardFromFragment
import androidx.lifecycle.viewModelScope
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment
import kotlinx.coroutines.launch
import address.regions.Ethnicity
import address.regions.Gender2 as Gender
import address.regions.UserIdentityInfo
import app.feed.viewmodel.ageValidator
import app.feed.viewmodel.nameValidator

class ReviewSubmitListener(val fragment: ReviewDataFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The keyboard is dismissed before validation, so it closes whether or not the submit goes
        // ahead.
        fragment.hideKeyboardFromFragment()
        val vm = fragment.viewModel
        val section = fragment.binding.includedSection
        // Genders are appended in checkbox order, and several can be chosen at once. The other
        // gender carries the typed text even when blank, for example OtherGender("").
        val genders = arrayListOf<Gender>()
        if (section.manCheckbox.isChecked) {
            genders.add(Gender.Man)
        }
        if (section.womanCheckbox.isChecked) {
            genders.add(Gender.Woman)
        }
        if (section.transManCheckbox.isChecked) {
            genders.add(Gender.TransMan)
        }
        if (section.transWomanCheckbox.isChecked) {
            genders.add(Gender.TransWoman)
        }
        if (section.nonbinaryCheckbox.isChecked) {
            genders.add(Gender.Nonbinary)
        }
        if (section.preferNotToSayGenderCheckbox.isChecked) {
            genders.add(Gender.PreferNotToSay)
        }
        if (section.otherGenderCheckbox.isChecked) {
            genders.add(Gender.OtherGender(section.otherGenderInput.text.toString()))
        }

        // Nine ethnicity boxes are read independently, so the list may be empty. The other
        // ethnicity takes the input text as is.
        val ethnicities = arrayListOf<Ethnicity>()
        if (section.americanIndianCheckbox.isChecked) {
            ethnicities.add(Ethnicity.AmericanIndian)
        }
        if (section.asianCheckbox.isChecked) {
            ethnicities.add(Ethnicity.Asian)
        }

        if (section.blackCheckbox.isChecked) {
            ethnicities.add(Ethnicity.Black)
        }
        if (section.hispanicCheckbox.isChecked) {
            ethnicities.add(Ethnicity.Hispanic)
        }
        if (section.middleEasternCheckbox.isChecked) {
            ethnicities.add(Ethnicity.MiddleEastern)
        }
        if (section.nativeHawaiianCheckbox.isChecked) {
            ethnicities.add(Ethnicity.NativeHawaiian)
        }
        if (section.whiteCheckbox.isChecked) {
            ethnicities.add(Ethnicity.White)
        }
        if (section.preferNotToSayEthnicityCheckbox.isChecked) {
            ethnicities.add(Ethnicity.PreferNotToSay)
        }
        if (section.otherEthnicityCheckbox.isChecked) {
            ethnicities.add(Ethnicity.OtherEthnicity(section.otherEthnicityInput.text.toString()))
        }

        val identity = UserIdentityInfo(genders, ethnicities)
        // A null first name counts as an error through the elvis fallback to true; otherwise the
        // flag is the negation of nameValidator's result. Last name follows the same rule.
        vm.firstNameError.set(
            vm.firstName.value?.let { !vm.store.nameValidator.validate(it) } ?: true
        )
        vm.lastNameError.set(
            vm.lastName.value?.let { !vm.store.nameValidator.validate(it) } ?: true
        )

        // The birthday is passed even when null, so how a missing date is judged is left to
        // ageValidator.
        vm.birthdayError.set(
            !vm.store.ageValidator.validate(vm.birthday.value)
        )

        // errorShown is true whenever submitted is false, and that alone makes the check below
        // return early.
        vm.errorShown.set(!vm.submitted.value)

        // Street, like city below, is in error when it is null or when StringUtils.isEmpty reports
        // it empty.
        vm.streetError.set(vm.street.value.let {
            it == null || StringUtils.isEmpty(
                it
            )
        })
        vm.cityError.set(
            vm.city.value.let { it == null || StringUtils.isEmpty(it) }
        )
        vm.stateError.set(vm.selectedState.value == null)

        // selectedCountryError and zipError are not set in this method, so they keep whatever
        // values they held before this click.
        if (vm.firstNameError.enabled || vm.lastNameError.enabled || vm.birthdayError.enabled
            || vm.errorShown.enabled || vm.streetError.enabled || vm.cityError.enabled
            || vm.stateError.enabled ||
            vm.selectedCountryError.enabled || vm.zipError.enabled
        ) {
            return
        }
        // Loading is switched on only after every check has passed, right before the save starts.
        vm.loading.set(true)

        // The save runs as a coroutine block tied to viewModelScope, so it is cancelled with the
        // view model. The collected identity is passed along with a null third argument.
        vm.viewModelScope.launch(block = SaveProfileCoroutine(vm, identity, null))
    }

}
