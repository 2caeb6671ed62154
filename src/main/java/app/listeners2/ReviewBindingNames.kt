package app.listeners2

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import app.feed.viewmodel.EditProfileViewModel2
import app.host.AnalyticsTracker
import app.profile.address.ActionRowBinding
import app.profile.address.AddressFormBinding
import app.profile.address.PaymentFormBinding
import com.google.android.material.textfield.TextInputEditText

/*
 * The review-data screen's views under the names that ReviewDataFragment and its listeners use.
 * The included section (layout_review_data_gender, EditProfileBinding) holds the gender group
 * (slots 13..25, the "other" text in 26), then the ethnicity group (slots 30..46, the "other" text
 * in 47). Within each group the options stand in the order the submit listener reads them:
 * man, woman, trans man, trans woman, nonbinary, prefer not to say, other; American Indian, Asian,
 * Black, Hispanic, Middle Eastern, Native Hawaiian, White, prefer not to say, other.
 */

// Gender options.
val PaymentFormBinding.manCheckbox: CheckBox get() = tokenPanel
val PaymentFormBinding.womanCheckbox: CheckBox get() = extraCheckBox
val PaymentFormBinding.transManCheckbox: CheckBox get() = featureCheckBox
val PaymentFormBinding.transWomanCheckbox: CheckBox get() = betaCheckBox
val PaymentFormBinding.nonbinaryCheckbox: CheckBox get() = termsCheckBox
val PaymentFormBinding.preferNotToSayGenderCheckbox: CheckBox get() = smsCheckBox
val PaymentFormBinding.otherGenderCheckbox: CheckBox get() = pushCheckBox
val PaymentFormBinding.otherGenderInput: EditText get() = commentInput

// Ethnicity options.
val PaymentFormBinding.americanIndianCheckbox: CheckBox get() = enableCheckBox
val PaymentFormBinding.asianCheckbox: CheckBox get() = notifyCheckBox
val PaymentFormBinding.blackCheckbox: CheckBox get() = rememberCheckBox
val PaymentFormBinding.hispanicCheckbox: CheckBox get() = optInCheckBox
val PaymentFormBinding.middleEasternCheckbox: CheckBox get() = marketingCheckBox
val PaymentFormBinding.nativeHawaiianCheckbox: CheckBox get() = newsletterCheckBox
val PaymentFormBinding.whiteCheckbox: CheckBox get() = debugCheckBox
val PaymentFormBinding.preferNotToSayEthnicityCheckbox: CheckBox get() = privacyCheckBox
val PaymentFormBinding.otherEthnicityCheckbox: CheckBox get() = emailCheckBox
val PaymentFormBinding.otherEthnicityInput: EditText get() = noteInput

// The fragment's names for the same boxes, in the same order.
val PaymentFormBinding.checkboxUncheckP: CheckBox get() = manCheckbox
val PaymentFormBinding.checkboxUncheckAlt: CheckBox get() = womanCheckbox
val PaymentFormBinding.checkboxUncheckPAlt: CheckBox get() = transManCheckbox
val PaymentFormBinding.checkboxUncheckPBeta: CheckBox get() = transWomanCheckbox
val PaymentFormBinding.checkboxUncheckPGamma: CheckBox get() = nonbinaryCheckbox
val PaymentFormBinding.checkboxClearOptions: CheckBox get() = preferNotToSayGenderCheckbox
val PaymentFormBinding.checkboxOtherGender: CheckBox get() = otherGenderCheckbox
val PaymentFormBinding.checkboxDispatch: CheckBox get() = americanIndianCheckbox
val PaymentFormBinding.checkboxUncheckO: CheckBox get() = asianCheckbox
val PaymentFormBinding.checkboxUncheckOAlt: CheckBox get() = blackCheckbox
val PaymentFormBinding.checkboxReset: CheckBox get() = hispanicCheckbox
val PaymentFormBinding.checkboxClear: CheckBox get() = middleEasternCheckbox
val PaymentFormBinding.checkboxSwitchOff: CheckBox get() = nativeHawaiianCheckbox
val PaymentFormBinding.checkboxUncheck: CheckBox get() = whiteCheckbox
val PaymentFormBinding.checkboxClearAll: CheckBox get() = preferNotToSayEthnicityCheckbox
val PaymentFormBinding.checkboxOtherEthnicity: CheckBox get() = otherEthnicityCheckbox
val PaymentFormBinding.otherGenderOptionInput: EditText get() = otherGenderInput
val PaymentFormBinding.otherEthnicityOptionInput: EditText get() = otherEthnicityInput

// The listeners' names for the two prefer-not-to-say boxes and the eight other ethnicity options.
val PaymentFormBinding.otherCheckBox: CheckBox get() = preferNotToSayGenderCheckbox
val PaymentFormBinding.noneCheckBox: CheckBox get() = preferNotToSayEthnicityCheckbox
val PaymentFormBinding.ethnicityOption1: CheckBox get() = americanIndianCheckbox
val PaymentFormBinding.ethnicityOption2: CheckBox get() = asianCheckbox
val PaymentFormBinding.ethnicityOption3: CheckBox get() = blackCheckbox
val PaymentFormBinding.ethnicityOption4: CheckBox get() = hispanicCheckbox
val PaymentFormBinding.ethnicityOption5: CheckBox get() = middleEasternCheckbox
val PaymentFormBinding.ethnicityOption6: CheckBox get() = nativeHawaiianCheckbox
val PaymentFormBinding.ethnicityOption7: CheckBox get() = whiteCheckbox
val PaymentFormBinding.ethnicityOption8: CheckBox get() = otherEthnicityCheckbox

// The birthday field, the section's own layout and the info panel (ethnicity_info_layout) with
// the buttons that show and hide it.
val PaymentFormBinding.birthdayInput: TextInputEditText get() = nameInput
val PaymentFormBinding.rootView: View get() = rootLayout
val PaymentFormBinding.footer: ActionRowBinding get() = actionRow
val PaymentFormBinding.footerContainer: ActionRowBinding get() = actionRow
val ActionRowBinding.hideFooterButton: ImageButton get() = actionButton
val PaymentFormBinding.showFooterButton: View get() = menuButton
val PaymentFormBinding.showFooterAltButton: View get() = avatarImage
val PaymentFormBinding.hideFooterAltButton: View get() = titleText

/** The review form's root view. */
val AddressFormBinding.rootView: View get() = root

/** The review view model's analytics, as ReviewSubmitShowListener names it. */
val EditProfileViewModel2.tracker: AnalyticsTracker get() = analytics

/** The birthday formatter's watcher, as ReviewDataFragment names it. */
val DateInputFormatter.textWatcher: android.text.TextWatcher get() = watcher
