package app.listeners2

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import app.profile.address.ActionRowBinding
import app.profile.address.ProfileFormBinding
import app.profile.address.SettingsFormBinding
import com.google.android.material.textfield.TextInputEditText

/*
 * The sign-up screen's gender and ethnicity section (fragment_gender, EthnicityBinding) under the
 * names that RegisterFragment and its listeners use. The section holds the gender group (slots
 * 14..26, the "other" text in 27), then the ethnicity group (slots 31..47, the "other" text in 48),
 * in the order the submit listener reads them: man, woman, trans man, trans woman, nonbinary,
 * prefer not to say, other; American Indian, Asian, Black, Hispanic, Middle Eastern, Native
 * Hawaiian, White, prefer not to say, other.
 */

// Gender options, as SubmitRegistrationClickListener names them.
val SettingsFormBinding.manOption: CheckBox get() = marketingCheckBox
val SettingsFormBinding.womanOption: CheckBox get() = extraCheckBox
val SettingsFormBinding.transManOption: CheckBox get() = featureCheckBox
val SettingsFormBinding.transWomanOption: CheckBox get() = betaCheckBox
val SettingsFormBinding.nonbinaryOption: CheckBox get() = privacyCheckBox
val SettingsFormBinding.genderPreferNotToSayOption: CheckBox get() = emailCheckBox
val SettingsFormBinding.otherGenderOption: CheckBox get() = reminderCheckBox
val SettingsFormBinding.otherGenderOptionInput: EditText get() = commentInput

// Ethnicity options.
val SettingsFormBinding.americanIndianOption: CheckBox get() = enableCheckBox
val SettingsFormBinding.asianOption: CheckBox get() = notifyCheckBox
val SettingsFormBinding.blackOption: CheckBox get() = rememberCheckBox
val SettingsFormBinding.hispanicOption: CheckBox get() = optInCheckBox
val SettingsFormBinding.middleEasternOption: CheckBox get() = newsletterCheckBox
val SettingsFormBinding.nativeHawaiianOption: CheckBox get() = termsCheckBox
val SettingsFormBinding.whiteOption: CheckBox get() = debugCheckBox
val SettingsFormBinding.ethnicityPreferNotToSayOption: CheckBox get() = smsCheckBox
val SettingsFormBinding.otherEthnicityOption: CheckBox get() = pushCheckBox
val SettingsFormBinding.otherEthnicityOptionInput: EditText get() = noteInput

// The fragment's names for the same boxes, in the same order.
val SettingsFormBinding.genderCheckbox: CheckBox get() = manOption
val SettingsFormBinding.singleOptionCheckbox: CheckBox get() = womanOption
val SettingsFormBinding.clearOptionCheckbox: CheckBox get() = transManOption
val SettingsFormBinding.clearQualifierCheckbox: CheckBox get() = transWomanOption
val SettingsFormBinding.clearSecondaryCheckbox: CheckBox get() = nonbinaryOption
val SettingsFormBinding.clearMultipleCheckbox: CheckBox get() = genderPreferNotToSayOption
val SettingsFormBinding.otherGenderCheckbox: CheckBox get() = otherGenderOption
val SettingsFormBinding.resetCheckbox: CheckBox get() = americanIndianOption
val SettingsFormBinding.clearCheckbox: CheckBox get() = asianOption
val SettingsFormBinding.uncheckCheckbox: CheckBox get() = blackOption
val SettingsFormBinding.uncheckPCheckbox: CheckBox get() = hispanicOption
val SettingsFormBinding.uncheckPAltCheckbox: CheckBox get() = middleEasternOption
val SettingsFormBinding.uncheckPBetaCheckbox: CheckBox get() = nativeHawaiianOption
val SettingsFormBinding.uncheckPGammaCheckbox: CheckBox get() = whiteOption
val SettingsFormBinding.clearOptionsCheckbox: CheckBox get() = ethnicityPreferNotToSayOption
val SettingsFormBinding.otherEthnicityCheckbox: CheckBox get() = otherEthnicityOption

// The ethnicity listeners' names: the ethnicity options clear the group's prefer-not-to-say box
// (otherCheckBox, preferNotToSayGenderCheckbox), and that box clears the other eight.
val SettingsFormBinding.otherCheckBox: CheckBox get() = ethnicityPreferNotToSayOption
val SettingsFormBinding.preferNotToSayGenderCheckbox: CheckBox get() = ethnicityPreferNotToSayOption
val SettingsFormBinding.americanIndianCheckbox: CheckBox get() = americanIndianOption
val SettingsFormBinding.asianCheckbox: CheckBox get() = asianOption
val SettingsFormBinding.blackCheckbox: CheckBox get() = blackOption
val SettingsFormBinding.hispanicCheckbox: CheckBox get() = hispanicOption
val SettingsFormBinding.nonbinaryCheckbox: CheckBox get() = middleEasternOption
val SettingsFormBinding.nativeHawaiianCheckbox: CheckBox get() = nativeHawaiianOption
val SettingsFormBinding.womanCheckbox: CheckBox get() = whiteOption

// The birthday field, the section's own layout, and the info panel (ethnicity_info_layout) with
// the buttons that show it (menuButton, avatarImage) and hide it (its own button, titleText).
val SettingsFormBinding.birthdayInput: TextInputEditText get() = nameInput
val SettingsFormBinding.rootView: View get() = rootLayout
val SettingsFormBinding.loadingOverlay: ActionRowBinding get() = actionRow
val SettingsFormBinding.termsSection: SettingsFormBinding get() = this
val SettingsFormBinding.termsLink: View get() = avatarImage
val SettingsFormBinding.clearButton: ImageButton get() = actionRow.actionButton
val SettingsFormBinding.promptButton: View get() = titleText

/** The form's bottom container, which takes the system bars' insets (RegisterInsetsListener). */
val ProfileFormBinding.containerLayout: View get() = bottomContainer
