/*
 * Runs the registration form screen: it inflates the profile form binding, wires listeners to its
 * fields and checkboxes, and keeps the included section's submit button enabled only when a
 * birthday is accepted and both checkbox groups have a selection. Birthday text passes through
 * DateInputFormatter into strict MM/dd/yyyy parsing and an age check, and the result is written to
 * viewModel.birthDate. A property callback on birthDate, together with the text watchers, calls
 * updateSubmitEnabled. Country text goes out on the place lookup's channel, and predictions come
 * back through a flow that DropdownCollector collects for as long as the view lives. onCreateView
 * must run before onViewCreated because binding is lateinit, and onDestroyView detaches the
 * birthDate callback.
 */
package com.galdatec.hatch.authentication.presentation.view

import app.flow.PromptOrHideClickListener
import app.analytics.Analytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.profile.address.ProfileFormBinding
import listeners.CheckboxTermsClickListener
import listeners.ClearButtonClickListener
import listeners.TopContainerClickListener
import app.host.PlaceLookup
import app.listeners2.BirthdayEditorActionListener
import app.listeners2.ClearMultipleOptionsCheckListener
import app.listeners2.ClearOptionCheckListener
import app.listeners2.ClearQualifierCheckListener
import app.listeners2.ClearSecondaryOptionCheckListener
import app.listeners2.ClearTertiaryOptionCheckListener
import app.listeners2.DateInputFormatter
import app.listeners2.ExclusiveCheckListener
import app.listeners2.GenderOptionCheckListener
import app.listeners2.LoadingOverlayClickListener
import app.listeners2.OtherEthnicityEditorActionListener
import app.listeners2.OtherGenderEditorActionListener
import app.listeners2.RegisterCheckboxClearListener
import app.listeners2.RegisterCheckboxResetListener
import app.listeners2.RegisterCheckboxUncheckListener
import app.listeners2.RegisterClearOptionsListener
import registration.RegisterEmptyInsetsListener
import app.listeners2.RegisterFragmentArgs
import app.listeners2.RegisterInsetsListener
import app.listeners2.RegisterUncheckPAltListener
import app.listeners2.RegisterUncheckPBetaListener
import app.listeners2.RegisterUncheckPGammaListener
import app.listeners2.RegisterUncheckPListener
import app.listeners2.RootOverlayClickListener
import app.listeners2.ContextHelperFactory
import app.listeners2.*
import app.feed.viewmodel.validators
import registration.RegisterViewModelFactory
import app.listeners2.SingleOptionCheckListener
import app.listeners2.SubmitRegistrationClickListener
import ui.hideKeyboardFromFragment
import app.feed.viewmodel.EditProfileViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by the listeners, DropdownCollector and
     * updateSubmitEnabled; reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileFormBinding
    val navArgs by navArgs<RegisterFragmentArgs>()
    val viewModel: EditProfileViewModel by viewModel(parameters = RegisterViewModelFactory(this))
    /**
     * The lazy initializer is ContextHelperFactory(this), so nothing builds the place lookup until
     * registrationViewModel is first read, which happens when onViewCreated starts collecting
     * predictions.
     */
    val registrationViewModelLazy = lazy(ContextHelperFactory(this))
    private val registrationViewModel: PlaceLookup by registrationViewModelLazy
    /**
     * Kept so that onDestroyView can unregister the exact callback instance added in
     * onViewCreated.
     */
    private var birthDateCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ProfileFormBinding.inflate(inflater, container, false).apply {
            bindViewModel(this@RegisterFragment.viewModel)
            // Using the view's lifecycle owner rather than the fragment's stops binding
            // observation when the view is destroyed, even if the fragment instance survives.
            lifecycleOwner = this@RegisterFragment.viewLifecycleOwner
            // The included section has its own binding, so the same view model must be bound to it
            // separately.
            includedSection.bindViewModel(this@RegisterFragment.viewModel)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen is tracked again each time.
        Analytics.trackScreen("signup")
    }

    override fun onStop() {
        // The keyboard is hidden before super.onStop, while the fragment's view is still attached.
        hideKeyboardFromFragment(this)
        super.onStop()
    }

    override fun onDestroyView() {
        // The view model outlives the view, so without this step every view recreation would add
        // another callback that still calls updateSubmitEnabled and keeps this fragment reachable.
        birthDateCallback?.let { viewModel.birthDate.removeOnPropertyChangedCallback(it) }
        birthDateCallback = null
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.containerLayout,
            RegisterInsetsListener(this)
        )

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.topContainer,
            RegisterEmptyInsetsListener()
        )

        // The date formatter below writes birthDate, and any change to it re-evaluates the submit
        // button, so the button follows the parsed date and not only the raw keystrokes.
        val callback = object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateSubmitEnabled()
            }
        }
        birthDateCallback = callback
        viewModel.birthDate.addOnPropertyChangedCallback(callback)

        binding.includedSection.clearButton.setOnClickListener(ClearButtonClickListener(this, 1))

        binding.includedSection.menuButton.setOnClickListener(LoadingOverlayClickListener(this))

        binding.includedSection.termsSection.termsLink.setOnClickListener(
            CheckboxTermsClickListener(this, 1))
        binding.includedSection.otherGenderOptionInput.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Non-blank text ticks the matching checkbox, and blank or whitespace-only text such
            // as "  " unticks it; when the state actually changes, this also fires the checkbox's
            // change listener set further down.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.includedSection.otherGenderCheckbox.isChecked =
                    !(s == null || s.isBlank())
                updateSubmitEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.includedSection.otherEthnicityOptionInput.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The same rule applies to the ethnicity free-text field, whose checkbox counts
                // toward the second group in updateSubmitEnabled.
                binding.includedSection.otherEthnicityCheckbox.isChecked =
                    !(s == null || s.isBlank())
                updateSubmitEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.topContainer.setOnClickListener(TopContainerClickListener(this, 1))
        // This outer button opens the included section, whose own submit button registers;
        // updateSubmitEnabled only toggles that one.
        binding.submitButton.setOnClickListener(RootOverlayClickListener(this))
        binding.includedSection.promptButton.setOnClickListener(
            PromptOrHideClickListener(this, 1)
        )

        // This is the button whose enabled state updateSubmitEnabled controls.
        binding.includedSection.submitButton.setOnClickListener(SubmitRegistrationClickListener(this))

        binding.includedSection.birthdayInput.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-evaluates on every keystroke; the formatter callback below clears birthDate
                // first whenever it runs, so partial input leaves the button disabled.
                updateSubmitEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.includedSection.genderCheckbox.setOnCheckedChangeListener(
            GenderOptionCheckListener(this)
        )

        binding.includedSection.singleOptionCheckbox.setOnCheckedChangeListener(
            SingleOptionCheckListener(this)
        )

        binding.includedSection.clearOptionCheckbox.setOnCheckedChangeListener(
            ClearOptionCheckListener(this)
        )

        binding.includedSection.clearQualifierCheckbox.setOnCheckedChangeListener(
            ClearQualifierCheckListener(this)
        )

        binding.includedSection.clearSecondaryCheckbox.setOnCheckedChangeListener(
            ClearSecondaryOptionCheckListener(this)
        )

        binding.includedSection.clearMultipleCheckbox.setOnCheckedChangeListener(
            ClearMultipleOptionsCheckListener(this)
        )

        binding.includedSection.otherGenderCheckbox.setOnCheckedChangeListener(
            ClearTertiaryOptionCheckListener(this)
        )

        binding.includedSection.resetCheckbox.setOnCheckedChangeListener(
            RegisterCheckboxResetListener(this)
        )

        binding.includedSection.clearCheckbox.setOnCheckedChangeListener(
            RegisterCheckboxClearListener(this)
        )

        binding.includedSection.uncheckCheckbox.setOnCheckedChangeListener(
            RegisterCheckboxUncheckListener(this)
        )

        binding.includedSection.uncheckPCheckbox.setOnCheckedChangeListener(RegisterUncheckPListener(this))
        binding.includedSection.uncheckPAltCheckbox.setOnCheckedChangeListener(
            RegisterUncheckPAltListener(this)
        )
        binding.includedSection.uncheckPBetaCheckbox.setOnCheckedChangeListener(
            RegisterUncheckPBetaListener(this)
        )
        binding.includedSection.uncheckPGammaCheckbox.setOnCheckedChangeListener(
            RegisterUncheckPGammaListener(this)
        )
        binding.includedSection.clearOptionsCheckbox.setOnCheckedChangeListener(
            RegisterClearOptionsListener(this)
        )

        // This checkbox is also ticked from the text watcher above, so the listener runs while the
        // user types, not only on taps.
        binding.includedSection.otherEthnicityCheckbox.setOnCheckedChangeListener(
            ExclusiveCheckListener(this)
        )

        binding.includedSection.otherEthnicityOptionInput.setOnEditorActionListener(
            OtherEthnicityEditorActionListener(this)
        )

        binding.includedSection.otherGenderOptionInput.setOnEditorActionListener(OtherGenderEditorActionListener(this))

        binding.includedSection.birthdayInput.setOnEditorActionListener(BirthdayEditorActionListener(this))

        // A complete, valid and accepted birthday is stored; anything else raises the error flag
        binding.includedSection.birthdayInput.addTextChangedListener(
            DateInputFormatter(
                binding.includedSection.birthdayInput
            ) { dateString: String? ->
                viewModel.birthDate.set(null)
                // Null input leaves submitEnabled untouched; only birthDate is cleared above.
                if (dateString != null) {
                    // Only a full ten-character string is parsed; for example, "1/2/2000" has
                    // eight characters and just raises the flag below.
                    if (dateString.length == 10) {
                        val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                        // Strict parsing rejects impossible dates such as "02/30/2024" with a
                        // ParseException instead of rolling them over into March.
                        dateFormat.isLenient = false

                        var date: Date? = null
                        // parse throws on bad input rather than returning null, so date stays null
                        // only when the catch path runs.
                        try {
                            date = dateFormat.parse(dateString)
                        } catch (e: ParseException) { // Invalid date was entered
                        }
                        if (date != null) {
                            // The flag is the negation of isValidAge: an accepted age sets it to
                            // false, while a rejected age sets it to true and leaves birthDate
                            // null.
                            viewModel.submitEnabled.set(!viewModel.validators.birthday.isValidAge(date))

                            // Only the false state stores the date, which then fires
                            // birthDateCallback and can enable the included section's submit
                            // button.
                            if (!viewModel.submitEnabled.get()) {
                                viewModel.birthDate.set(date)
                            }
                        } else {
                            // Unparseable ten-character input such as "13/01/2000" raises the flag
                            // and keeps birthDate null.
                            viewModel.submitEnabled.set(true)
                        }
                    } else {
                        viewModel.submitEnabled.set(true)
                    }
                }
            }.watcher)

        // Runs in the view's lifecycle scope, so collection is cancelled with the view and
        // restarted in the next onViewCreated; collect suspends for as long as the flow keeps
        // emitting.
        viewLifecycleOwner.lifecycleScope.launch {
            registrationViewModel.predictions.collect(DropdownCollector(this@RegisterFragment))
        }

        binding.countryDropdown.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // trySend does not suspend the main thread; if the channel cannot take the value,
                // it returns a failed result, which is ignored here. A null Editable is sent as
                // the empty string.
                registrationViewModel.channel.trySend(
                    editable?.toString() ?: ""
                )
            }
        })
    }

    // Submit needs a birthday plus at least one checked option in each of the two option groups
    fun updateSubmitEnabled() {
        val submitButton = binding.includedSection.submitButton
        // The first group has seven checkboxes and the second has nine. For example, with
        // birthDate set, genderCheckbox ticked and nothing ticked in the second group, the result
        // is false; ticking clearCheckbox makes it true.
        val enableSubmit = viewModel.birthDate.get() != null &&
                (binding.includedSection.genderCheckbox.isChecked ||
                        binding.includedSection.singleOptionCheckbox.isChecked ||
                        binding.includedSection.clearOptionCheckbox.isChecked ||
                        binding.includedSection.clearQualifierCheckbox.isChecked ||
                        binding.includedSection.clearSecondaryCheckbox.isChecked ||
                        binding.includedSection.clearMultipleCheckbox.isChecked ||
                        binding.includedSection.otherGenderCheckbox.isChecked) &&
                (binding.includedSection.resetCheckbox.isChecked ||
                        binding.includedSection.clearCheckbox.isChecked ||
                        binding.includedSection.uncheckCheckbox.isChecked ||
                        binding.includedSection.uncheckPCheckbox.isChecked ||
                        binding.includedSection.uncheckPAltCheckbox.isChecked ||
                        binding.includedSection.uncheckPBetaCheckbox.isChecked ||
                        binding.includedSection.uncheckPGammaCheckbox.isChecked ||
                        binding.includedSection.clearOptionsCheckbox.isChecked ||
                        binding.includedSection.otherEthnicityCheckbox.isChecked)

        submitButton.isEnabled = enableSubmit
    }

}
