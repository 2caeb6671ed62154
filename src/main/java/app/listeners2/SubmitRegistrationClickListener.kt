/*
 * Collects the registration form on submit. It hides the keyboard, turns checked gender and
 * ethnicity boxes into lists, and recomputes the error flags on the view model. When the gating
 * flags are all clear, it builds a SignupData and passes it to the navigator with an
 * AuthResultHandler. The flags must be written before they are read, because the decision reads
 * them back from the view model.
 */
package app.listeners2

import android.view.View
import app.feed.viewmodel.AuthResultHandler
import app.profile.SignupData
import app.ui.hideKeyboardFromFragment
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment
import address.regions.Ethnicity
import address.regions.Gender2
import address.regions.UserIdentityInfo
import java.util.Date
import app.feed.viewmodel.*

class SubmitRegistrationClickListener(
    private val fragment: RegisterFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.hideKeyboardFromFragment()
        val viewModel = fragment.viewModel
        val binding = fragment.binding.includedSection

        // Entries follow the checkbox order below, not the order the user ticked them. The
        // other-gender entry carries its input's text as it is at click time.
        val genders = buildList {
            if (binding.manOption.isChecked) add(Gender2.Man)
            if (binding.womanOption.isChecked) add(Gender2.Woman)
            if (binding.transManOption.isChecked) add(Gender2.TransMan)
            if (binding.transWomanOption.isChecked) add(Gender2.TransWoman)
            if (binding.nonbinaryOption.isChecked) add(Gender2.Nonbinary)
            if (binding.genderPreferNotToSayOption.isChecked) add(Gender2.PreferNotToSay)
            if (binding.otherGenderOption.isChecked) add(Gender2.OtherGender(binding.otherGenderOptionInput.text.toString()))
        }

        // Built the same way as genders; several ethnicities can be present together.
        val ethnicities = buildList {
            if (binding.americanIndianOption.isChecked) add(Ethnicity.AmericanIndian)
            if (binding.asianOption.isChecked) add(Ethnicity.Asian)
            if (binding.blackOption.isChecked) add(Ethnicity.Black)
            if (binding.hispanicOption.isChecked) add(Ethnicity.Hispanic)
            if (binding.middleEasternOption.isChecked) add(Ethnicity.MiddleEastern)
            if (binding.nativeHawaiianOption.isChecked) add(Ethnicity.NativeHawaiian)
            if (binding.whiteOption.isChecked) add(Ethnicity.White)
            if (binding.ethnicityPreferNotToSayOption.isChecked) add(Ethnicity.PreferNotToSay)
            if (binding.otherEthnicityOption.isChecked) add(Ethnicity.OtherEthnicity(binding.otherEthnicityOptionInput.text.toString()))
        }

        val userIdentity = UserIdentityInfo(
            genderData = genders,
            ethnicityData = ethnicities
        )

        // A missing value counts as an error
        viewModel.nameError.enabled = viewModel.nameInput.value?.let { !viewModel.repository.nameValidator.isValid(it) } ?: true
        // Same rule for last name, age and city. A null input falls to true through the elvis, and
        // a value its validator accepts gives false.
        viewModel.lastNameError.enabled = viewModel.lastNameInput.value?.let { !viewModel.repository.nameValidator.isValid(it) } ?: true
        viewModel.ageError.enabled = viewModel.ageInput.value?.let { !viewModel.repository.emailValidator.isValid(it) } ?: true
        viewModel.cityError.enabled = viewModel.cityInput.value?.let { !viewModel.repository.phoneValidator.isValid(it) } ?: true
        viewModel.updateCountryError(viewModel.passwordInput.value)
        // The birth date goes to its validator even when null, so that validator decides how a
        // missing date counts.
        viewModel.birthDateError.enabled = !viewModel.repository.birthDateValidator.isValid(viewModel.birthDate.value)
        // The terms error is just the negation of the accepted flag.
        viewModel.termsError.enabled = !viewModel.termsAccepted.enabled
        viewModel.checkStreetBlank(viewModel.streetInput.value)
        viewModel.checkCityBlank(viewModel.phoneInput.value)
        viewModel.stateSelectError.enabled = viewModel.selectedState.value == null

        // Only these flags, plus the birth-date and password errors, gate the register call below.
        // The other errors are set above but not checked here.
        val hasNameError = viewModel.nameError.enabled
        val hasLastNameError = viewModel.lastNameError.enabled
        val hasEmailError = viewModel.ageError.enabled
        val hasTermsError = viewModel.termsError.enabled

        if (!hasNameError && !hasLastNameError && !hasEmailError && !hasTermsError &&
            !viewModel.birthDateError.enabled && !viewModel.passwordError.enabled && !viewModel.birthDateError.enabled
        ) {
            // Null text becomes an empty string after trimming, and a null birth date becomes the
            // current time. A null country or state falls back to the first country's entries, and
            // first() throws on an empty list.
            val userData = SignupData(
                firstName = viewModel.nameInput.value?.trim().orEmpty(),
                lastName = viewModel.lastNameInput.value?.trim().orEmpty(),
                email = viewModel.ageInput.value?.trim().orEmpty(),
                phone = viewModel.cityInput.value?.trim().orEmpty(),
                zip = viewModel.stateInput.value?.trim().orEmpty(),
                password = viewModel.passwordInput.value?.trim().orEmpty(),
                birthday = viewModel.birthDate.value ?: Date(),
                country = (viewModel.selectedCountry.value ?: viewModel.countries.first()).abbreviation,
                address = viewModel.streetInput.value?.trim().orEmpty(),
                city = viewModel.phoneInput.value?.trim().orEmpty(),
                state = viewModel.selectedState.value ?: viewModel.countries.first().regions.first(),
                userIdentityInfo = userIdentity
            )

            // Set before register is called; this method never clears it.
            viewModel.loading.enabled = true
            viewModel.navigator.register(userData, AuthResultHandler(viewModel))
        }
    }
}
