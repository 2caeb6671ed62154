/*
 * Shows the signup review form: it binds AddressFormBinding and its included section to an
 * EditProfileViewModel2 and wires each checkbox, text input and button to its listener in
 * onViewCreated. The birthday field, the two "other" text fields and two groups of checkboxes all
 * feed updateSubmitState. That method enables the included section's submit button only when the
 * view model holds a valid birthday and each group has an acceptable choice. Birthday text flows
 * through DateInputFormatter into BirthdayTextChangedFunction, which sets or clears
 * viewModel.birthday before the posted submit check reads it. onCreateView must run before
 * onViewCreated, because binding is assigned there.
 */
package com.galdatec.hatch.authentication.presentation.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.feed.viewmodel.EditProfileViewModel2
import app.listeners2.DateInputFormatter
import app.listeners2.InsetsConsumer
import app.listeners2.ReviewBirthdayEditorActionListener
import app.listeners2.ReviewCheckboxClearListener
import app.listeners2.ReviewCheckboxResetListener
import app.listeners2.ReviewCheckboxSwitchOffListener
import app.listeners2.ReviewCheckboxUncheckAltListener
import app.listeners2.ReviewCheckboxUncheckListener
import app.listeners2.ReviewClearAllCheckboxesListener
import app.listeners2.ReviewClearFocusAndHideListener
import app.listeners2.ReviewClearOptionsListener
import app.listeners2.ReviewFooterHideAltListener
import app.listeners2.ReviewFooterHideListener
import app.listeners2.ReviewFooterShowAltListener
import app.listeners2.ReviewFooterShowListener
import app.listeners2.ReviewInsetsListener
import app.listeners2.ReviewOtherEthnicityEditorActionListener
import app.listeners2.ReviewOtherEthnicityFocusListener
import app.listeners2.ReviewOtherGenderEditorActionListener
import app.listeners2.ReviewOtherGenderListener
import app.listeners2.ReviewSubmitListener
import app.listeners2.ReviewSubmitShowListener
import app.listeners2.ReviewUncheckOAltListener
import app.listeners2.ReviewUncheckOListener
import app.listeners2.ReviewUncheckPAltListener
import app.listeners2.ReviewUncheckPBetaListener
import app.listeners2.ReviewUncheckPGammaListener
import app.listeners2.ReviewUncheckPListener
import app.listeners2.birthdayInput
import app.listeners2.checkboxClear
import app.listeners2.checkboxClearAll
import app.listeners2.checkboxClearOptions
import app.listeners2.checkboxDispatch
import app.listeners2.CheckedChangeDispatcher
import app.listeners2.checkboxOtherEthnicity
import app.listeners2.checkboxOtherGender
import app.listeners2.checkboxReset
import app.listeners2.checkboxSwitchOff
import app.listeners2.checkboxUncheck
import app.listeners2.checkboxUncheckAlt
import app.listeners2.checkboxUncheckO
import app.listeners2.checkboxUncheckOAlt
import app.listeners2.checkboxUncheckP
import app.listeners2.checkboxUncheckPAlt
import app.listeners2.checkboxUncheckPBeta
import app.listeners2.checkboxUncheckPGamma
import app.listeners2.footerContainer
import app.listeners2.hideFooterAltButton
import app.listeners2.hideFooterButton
import app.listeners2.otherEthnicityOptionInput
import app.listeners2.otherGenderOptionInput
import app.listeners2.showFooterAltButton
import app.listeners2.showFooterButton
import app.listeners2.textWatcher
import app.profile.address.AddressFormBinding
import app.ui.hideKeyboardFromFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class ReviewDataFragment : Fragment(){

    /**
     * Resolved lazily through Koin on first access. BirthdayTextChangedFunction is bound to this
     * same instance, so its writes are what updateSubmitState reads.
     */
    val viewModel: EditProfileViewModel2 by viewModel()
    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AddressFormBinding
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = AddressFormBinding.inflate(inflater, parent, false)
        inflated.bindViewModel(viewModel)
        // Uses the view's lifecycle rather than the fragment's, so bound observers stop when the
        // view is destroyed even while the fragment itself is kept.
        inflated.setLifecycleOwner(viewLifecycleOwner)
        binding = inflated
        // The included section has its own binding and needs its own view model reference; its
        // views are the ones updateSubmitState reads.
        binding.includedSection.bindViewModel(viewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen reports the signup screen again.
        Analytics.trackScreen("signup")
    }

    override fun onStop() {
        hideKeyboardFromFragment()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            ViewCompat.setOnApplyWindowInsetsListener(bottomContainer, ReviewInsetsListener(this@ReviewDataFragment))
            ViewCompat.setOnApplyWindowInsetsListener(topContainer, InsetsConsumer())
            
            includedSection.showFooterButton.setOnClickListener(ReviewFooterShowListener(this@ReviewDataFragment))
            includedSection.showFooterAltButton.setOnClickListener(ReviewFooterShowAltListener(this@ReviewDataFragment))
            includedSection.footerContainer.hideFooterButton.setOnClickListener(ReviewFooterHideListener(this@ReviewDataFragment))
            // Keeps checkboxOtherGender in step with its text. Typing "x" checks it, and deleting
            // back to blank text unchecks it. Changing isChecked this way also fires the
            // ReviewOtherGenderListener set below, because the platform calls that listener
            // whenever the checked state actually changes.
            includedSection.otherGenderOptionInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.includedSection.checkboxOtherGender.isChecked = !s.isNullOrBlank()
                    // Runs synchronously after isChecked is set, so it sees the new checkbox
                    // state.
                    updateSubmitState()
                }
            })
            // Same pairing for checkboxOtherEthnicity, whose changes also reach
            // ReviewOtherEthnicityFocusListener.
            includedSection.otherEthnicityOptionInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.includedSection.checkboxOtherEthnicity.isChecked = !s.isNullOrBlank()
                    updateSubmitState()
                }
            })
            topContainer.setOnClickListener(ReviewClearFocusAndHideListener(this@ReviewDataFragment))
            // binding.submitButton and includedSection.submitButton are separate views; only the
            // included one is enabled or disabled by updateSubmitState.
            submitButton.setOnClickListener(ReviewSubmitShowListener(this@ReviewDataFragment))
            includedSection.hideFooterAltButton.setOnClickListener(ReviewFooterHideAltListener(this@ReviewDataFragment))
            includedSection.submitButton.setOnClickListener(ReviewSubmitListener(this@ReviewDataFragment))
            // TextView calls its watchers in the order they were added, and this one is added
            // before the DateInputFormatter at the end of this block.
            includedSection.birthdayInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Posted so it runs after every watcher, including the formatter, has handled the edit.
                    binding.includedSection.birthdayInput.post { updateSubmitState() }
                }
            })
            // The seven checkboxes ending with checkboxOtherGender form the first group that
            // updateSubmitState checks. The nine ending with checkboxOtherEthnicity form the
            // second group.
            includedSection.checkboxUncheckP.setOnCheckedChangeListener(ReviewUncheckPListener(this@ReviewDataFragment))
            includedSection.checkboxUncheckAlt.setOnCheckedChangeListener(ReviewCheckboxUncheckAltListener(this@ReviewDataFragment))
            includedSection.checkboxUncheckPAlt.setOnCheckedChangeListener(ReviewUncheckPAltListener(this@ReviewDataFragment))
            includedSection.checkboxUncheckPBeta.setOnCheckedChangeListener(ReviewUncheckPBetaListener(this@ReviewDataFragment))
            includedSection.checkboxUncheckPGamma.setOnCheckedChangeListener(ReviewUncheckPGammaListener(this@ReviewDataFragment))
            includedSection.checkboxClearOptions.setOnCheckedChangeListener(ReviewClearOptionsListener(this@ReviewDataFragment))
            includedSection.checkboxOtherGender.setOnCheckedChangeListener(ReviewOtherGenderListener(this@ReviewDataFragment))
            includedSection.checkboxDispatch.setOnCheckedChangeListener(CheckedChangeDispatcher(this@ReviewDataFragment, 0))
            includedSection.checkboxUncheckO.setOnCheckedChangeListener(ReviewUncheckOListener(this@ReviewDataFragment))
            includedSection.checkboxUncheckOAlt.setOnCheckedChangeListener(ReviewUncheckOAltListener(this@ReviewDataFragment))
            includedSection.checkboxReset.setOnCheckedChangeListener(ReviewCheckboxResetListener(this@ReviewDataFragment))
            includedSection.checkboxClear.setOnCheckedChangeListener(ReviewCheckboxClearListener(this@ReviewDataFragment))
            includedSection.checkboxSwitchOff.setOnCheckedChangeListener(ReviewCheckboxSwitchOffListener(this@ReviewDataFragment))
            includedSection.checkboxUncheck.setOnCheckedChangeListener(ReviewCheckboxUncheckListener(this@ReviewDataFragment))
            includedSection.checkboxClearAll.setOnCheckedChangeListener(ReviewClearAllCheckboxesListener(this@ReviewDataFragment))
            includedSection.checkboxOtherEthnicity.setOnCheckedChangeListener(ReviewOtherEthnicityFocusListener(this@ReviewDataFragment))
            includedSection.otherEthnicityOptionInput.setOnEditorActionListener(ReviewOtherEthnicityEditorActionListener(this@ReviewDataFragment))
            includedSection.otherGenderOptionInput.setOnEditorActionListener(ReviewOtherGenderEditorActionListener(this@ReviewDataFragment))
            includedSection.birthdayInput.setOnEditorActionListener(ReviewBirthdayEditorActionListener(this@ReviewDataFragment))
            
            // The function below is given viewModel as its receiver, and its invoke casts that
            // receiver back to EditProfileViewModel2, so any other object there would throw
            // ClassCastException.
            val birthdayInput = binding.includedSection.birthdayInput
            // Formats the typed birthday and forwards each change to the view model's onBirthdayTextChanged
            birthdayInput.addTextChangedListener(
                DateInputFormatter(
                    birthdayInput,
                    BirthdayTextChangedFunction(
                        1,
                        this@ReviewDataFragment.viewModel,
                        EditProfileViewModel2::class.java,
                        "onBirthdayTextChanged",
                        "onBirthdayTextChanged(Ljava/lang/String;)V",
                        0
                    )
                ).textWatcher
            )
        }
    }

    // Submit needs a valid birthday, one gender choice and one ethnicity choice; an "other" choice also needs text
    fun updateSubmitState() {
        // Non-null only after BirthdayTextChangedFunction has accepted a ten-character MM/dd/yyyy
        // date that the store's validator passed.
        val hasBirthday = viewModel.birthday.get() != null
        var optionChecked = hasBirthday
        // A false result passes straight through, so the checkbox groups are only inspected once
        // the birthday is set.
        optionChecked = if (!optionChecked)
            optionChecked
        else {
            val optional = binding.includedSection
            // The first checked box in this order decides, and checkboxOtherGender counts only
            // with non-blank text. With checkboxUncheckP and a blank-text checkboxOtherGender both
            // checked, the first branch wins and the group passes. With only the blank-text one
            // checked, or with none checked, it fails.
            when {
                optional.checkboxUncheckP.isChecked -> optionChecked
                optional.checkboxUncheckAlt.isChecked -> optionChecked
                optional.checkboxUncheckPAlt.isChecked -> optionChecked
                optional.checkboxUncheckPBeta.isChecked -> optionChecked
                optional.checkboxUncheckPGamma.isChecked -> optionChecked
                optional.checkboxClearOptions.isChecked -> optionChecked
                optional.checkboxOtherGender.isChecked -> !optional.otherGenderOptionInput.text.isNullOrBlank()
                else -> false
            }
        }
        optionChecked = if (!optionChecked)
            optionChecked
        else {
            val optional = binding.includedSection
            // Same first-match rule for the second group, where checkboxOtherEthnicity needs
            // non-blank otherEthnicityOptionInput text.
            when {
                optional.checkboxDispatch.isChecked -> optionChecked
                optional.checkboxUncheckO.isChecked -> optionChecked
                optional.checkboxUncheckOAlt.isChecked -> optionChecked
                optional.checkboxReset.isChecked -> optionChecked
                optional.checkboxClear.isChecked -> optionChecked
                optional.checkboxSwitchOff.isChecked -> optionChecked
                optional.checkboxUncheck.isChecked -> optionChecked
                optional.checkboxClearAll.isChecked -> optionChecked
                optional.checkboxOtherEthnicity.isChecked -> !optional.otherEthnicityOptionInput.text.isNullOrBlank()
                else -> false
            }
        }
        // Example: with the birthday set, checkboxUncheckAlt checked and nothing checked in the
        // second group, the value is false and the button stays disabled until a box there is
        // checked.
        binding.includedSection.submitButton.isEnabled = optionChecked
    }
}
