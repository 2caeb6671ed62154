package com.galdatec.hatch.profile.presentation

import app.analytics.Analytics
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import common.FragmentClickListener
import app.binding3.EditorBinding
import app.product.dropdown.DropdownItemClickListener
import app.profile3.AllPreferencesUncheckListener
import editprofile.BirthdayEditorActionListener
import editprofile.CityFieldClickListener
import app.profile3.ContextHolderFactory
import app.profile3.EditProfileBackClick
import app.profile3.EditProfileCancelClick
import app.profile3.EditProfileDismissClick
import app.profile3.EditProfileDoneClick
import app.profile3.EditProfileInsetsListener
import app.profile3.EditProfileNameClick
import app.profile3.EditProfileSaveClick
import app.profile3.EditProfileViewModel
import app.profile3.ExclusiveCheckedChangeListener
import app.profile3.ExitProfileClickListener
import app.profile3.HideOverlayClickListener
import editprofile.NonaryToggleListener
import editprofile.OctonaryToggleListener
import editprofile.OtherEthnicityEditorActionListener
import app.profile3.OtherGenderEditorActionListener
import app.profile3.OtherGenderToggleListener
import app.profile3.PreferenceUncheckListener
import app.profile3.PrimaryToggleListener
import app.profile3.QuaternaryToggleListener
import app.profile3.QuaternaryUncheckListener
import app.profile3.QuinaryToggleListener
import app.profile3.SaveProfileClickListener
import app.profile3.SaveProfileClickListener2
import app.profile3.SecondaryToggleListener
import app.profile3.SecondaryUncheckListener
import app.profile3.SenaryToggleListener
import editprofile.SeptenaryToggleListener
import app.profile3.ShowOverlayAltClickListener
import app.profile3.ShowOverlayClickListener
import app.profile3.ShowProfileOptionsClickListener
import app.profile3.TertiaryToggleListener
import app.profile3.TertiaryUncheckListener
import app.profile2.ProfileField
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import address.regions.Ethnicity
import address.regions.Gender2
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.host.PlaceLookup
import app.listeners2.DateInputFormatter
import app.ui.DropdownAdapter

class EditProfileFragment : Fragment() {

    /**
     * Assigned in onCreateView and used from onViewCreated onward. Reading it earlier throws.
     */
    lateinit var binding: EditorBinding
    val viewModel: EditProfileViewModel by viewModel()
    private val placeLookup: PlaceLookup by lazy(ContextHolderFactory(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val editorBinding = EditorBinding.inflate(inflater, container, false)
        editorBinding.viewModel = viewModel
        editorBinding.lifecycleOwner = this
        binding = editorBinding
        return editorBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen is tracked again.
        Analytics.trackScreen("profile_edit")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(binding.formLayout, EditProfileInsetsListener(this))

        binding.cityField.setOnClickListener(CityFieldClickListener(this))
        binding.addressField.setOnClickListener(ShowProfileOptionsClickListener(this))
        binding.profileCloseButton.setOnClickListener(ExitProfileClickListener(this))
        // Initial handler only. updateGenderSaveState replaces it depending on whether any gender
        // is selected.
        binding.tagsEditor.backButton.setOnClickListener(EditProfileBackClick(this))
        // Initial handler only. updateEthnicitySaveState replaces it depending on whether anything
        // is selected.
        binding.formBinding.ethnicityDoneButton.setOnClickListener(FragmentClickListener(this, 1))
        binding.formBinding.ethnicityOverlayButton.setOnClickListener(ShowOverlayClickListener(this))
        binding.formBinding.ethnicityOverlayAltButton.setOnClickListener(ShowOverlayAltClickListener(this))
        binding.photoPicker.closeOverlayButton.setOnClickListener(HideOverlayClickListener(this))
        binding.saveButton.setOnClickListener(EditProfileSaveClick(this))
        binding.editProfileBirthday.setOnEditorActionListener(BirthdayEditorActionListener(this))

        // Formats the typed birthday and validates it once a full MM/dd/yyyy date is entered
        val birthdayInput: TextInputEditText = binding.editProfileBirthday
        // The birthday is cleared on every edit, so a partial or invalid entry never keeps an
        // earlier valid value.
        birthdayInput.addTextChangedListener(DateInputFormatter(birthdayInput) { dateAsText: String? ->
            viewModel.birthday.set("")

            // A null text leaves the error flag as it was and only clears the birthday.
            dateAsText?.let { inputText ->
                if (inputText.length != 10) {
                    viewModel.birthdayHasError.set(true)
                } else {
                    val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                    // Non-lenient parsing rejects dates like "13/45/2000" instead of rolling them
                    // into a later valid date.
                    dateFormat.isLenient = false

                    val maybeDate = try {
                        dateFormat.parse(inputText)
                    } catch (e: ParseException) {
                        null
                    }

                    // A parse failure gives null, which the run block below marks as an error.
                    maybeDate?.let { birthdayDate ->
                        viewModel.birthdayHasError.set(!viewModel.profileStore.validator.isValid(birthdayDate))
                        // The change is recorded and saving re-checked only for a date the
                        // validator accepts.
                        if (!viewModel.birthdayHasError.get()) {
                            val formattedDate = viewModel.formatDate(birthdayDate)

                            viewModel.birthday.set(formattedDate.orEmpty())
                            with(viewModel.formValidator) { recordChange(ProfileField.BIRTHDAY, state.profile, birthdayDate) }
                            viewModel.updateSaveEnabled()
                        }
                    } ?: run { viewModel.birthdayHasError.set(true) }
                }
            }
        }.textWatcher)

        /**Gender Editor*/
        binding.tagsEditor.manCheckBox.setOnCheckedChangeListener(ExclusiveCheckedChangeListener(this))
        binding.tagsEditor.womanCheckBox.setOnCheckedChangeListener(PreferenceUncheckListener(this))
        binding.tagsEditor.transManCheckBox.setOnCheckedChangeListener(SecondaryUncheckListener(this))
        binding.tagsEditor.transWomanCheckBox.setOnCheckedChangeListener(TertiaryUncheckListener(this))
        binding.tagsEditor.nonbinaryCheckBox.setOnCheckedChangeListener(QuaternaryUncheckListener(this))
        binding.tagsEditor.preferNotToSayGenderCheckBox.setOnCheckedChangeListener(AllPreferencesUncheckListener(this))
        binding.tagsEditor.otherGenderCheckBox.setOnCheckedChangeListener(OtherGenderToggleListener(this))
        binding.tagsEditor.otherGenderOptionInput.setOnEditorActionListener(OtherGenderEditorActionListener(this))
        binding.tagsEditor.genderSaveButton.setOnClickListener(SaveProfileClickListener2(this))

        binding.tagsEditor.otherGenderOptionInput.addTextChangedListener(object :TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing non-blank text checks the "other" box, and clearing it unchecks it. The
                // box's own change listener fires only when this actually changes its state.
                binding.tagsEditor.otherGenderCheckBox.isChecked = !sequence.isNullOrBlank()
            }
        })

        /**Ethnicity Editor*/
        binding.formBinding.americanIndianCheckBox.setOnCheckedChangeListener(PrimaryToggleListener(this))
        binding.formBinding.asianCheckBox.setOnCheckedChangeListener(SecondaryToggleListener(this))
        binding.formBinding.blackCheckBox.setOnCheckedChangeListener(TertiaryToggleListener(this))
        binding.formBinding.hispanicCheckBox.setOnCheckedChangeListener(QuaternaryToggleListener(this))
        binding.formBinding.middleEasternCheckBox.setOnCheckedChangeListener(QuinaryToggleListener(this))
        binding.formBinding.nativeHawaiianCheckBox.setOnCheckedChangeListener(SenaryToggleListener(this))
        binding.formBinding.whiteCheckBox.setOnCheckedChangeListener(SeptenaryToggleListener(this))
        binding.formBinding.preferNotToSayCheckBox.setOnCheckedChangeListener(OctonaryToggleListener(this))
        binding.formBinding.otherEthnicityCheckBox.setOnCheckedChangeListener(NonaryToggleListener(this))
        binding.formBinding.otherEthnicityOptionInput.setOnEditorActionListener(OtherEthnicityEditorActionListener(this))
        binding.formBinding.ethnicitySaveButton.setOnClickListener(SaveProfileClickListener(this))
        binding.formBinding.otherEthnicityOptionInput.addTextChangedListener(object :TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Keeps the "other" ethnicity box in step with whether its text field holds
                // non-blank input.
                binding.formBinding.otherEthnicityCheckBox.isChecked = !(sequence.isNullOrBlank())
            }
        })

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // does not touch a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            placeLookup.predictions.collect {predictions->
                val listAdapter = requireContext().let { DropdownAdapter(it, predictions.map { it.fullName } ) }
                // The adapter and item listener are replaced together on each emission, so a
                // clicked position always indexes the same predictions list the dropdown shows.
                binding.editProfileAddress.setAdapter(listAdapter)
                binding.editProfileAddress.setOnItemClickListener(DropdownItemClickListener(1, predictions, this@EditProfileFragment))
            }
        }

        //function to bind user input to the place lookup, and then updating predictions
        binding.editProfileAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(newInput: Editable?) {
                // Null input is sent as an empty query rather than skipped.
                val userInput = newInput?.toString() ?: ""
                // trySend does not suspend the main thread. If the channel cannot take the value
                // right now, this input is simply not delivered.
                placeLookup.channel.trySend(userInput)
            }
            override fun beforeTextChanged(aSequence: CharSequence?, previousIndex: Int, aLength: Int, remainingLength: Int) {}
            override fun onTextChanged(aSequence: CharSequence?, changeIndex: Int, changeLength: Int, afterLength: Int) {}
        })
    }

    fun hideEthnicitySection(){
        // Hiding either editor section shows the profile close button again.
        binding.formBinding.root.visibility = View.GONE
        binding.profileCloseButton.visibility = View.VISIBLE
    }
    fun hideGenderSection(){
        binding.tagsEditor.root.visibility = View.GONE
        binding.profileCloseButton.visibility = View.VISIBLE
    }

    /**
     * Order follows the checkboxes top to bottom. "Other" is added last and only with non-blank
     * text, using the typed text as its value.
     */
    fun getSelectedEthnicities(): ArrayList<Ethnicity> {
        val list = ArrayList<Ethnicity>()
        if (binding.formBinding.americanIndianCheckBox.isChecked) {
            list.add(Ethnicity.AmericanIndian)
        }
        if (binding.formBinding.asianCheckBox.isChecked) {
            list.add(Ethnicity.Asian)
        }
        if (binding.formBinding.blackCheckBox.isChecked) {
            list.add(Ethnicity.Black)
        }
        if (binding.formBinding.hispanicCheckBox.isChecked) {
            list.add(Ethnicity.Hispanic)
        }
        if (binding.formBinding.middleEasternCheckBox.isChecked) {
            list.add(Ethnicity.MiddleEastern)
        }
        if (binding.formBinding.nativeHawaiianCheckBox.isChecked) {
            list.add(Ethnicity.NativeHawaiian)
        }
        if (binding.formBinding.whiteCheckBox.isChecked) {
            list.add(Ethnicity.White)
        }
        if (binding.formBinding.preferNotToSayCheckBox.isChecked) {
            list.add(Ethnicity.PreferNotToSay)
        }
        if (binding.formBinding.otherEthnicityCheckBox.isChecked) {
            if (!binding.formBinding.otherEthnicityOptionInput.text.isBlank()) {
                list.add(Ethnicity.Other(binding.formBinding.otherEthnicityOptionInput.text.toString()))
                return list
            }
        }
        return list
    }

    /**
     * Same rules as getSelectedEthnicities: fixed order, and "Other" is included only when its
     * text is not blank.
     */
    fun getSelectedGenders(): ArrayList<Gender2> {
        val list = ArrayList<Gender2>()
        if (binding.tagsEditor.manCheckBox.isChecked) {
            list.add(Gender2.Man)
        }
        if (binding.tagsEditor.womanCheckBox.isChecked) {
            list.add(Gender2.Woman)
        }
        if (binding.tagsEditor.transManCheckBox.isChecked) {
            list.add(Gender2.TransMan)
        }
        if (binding.tagsEditor.transWomanCheckBox.isChecked) {
            list.add(Gender2.TransWoman)
        }
        if (binding.tagsEditor.nonbinaryCheckBox.isChecked) {
            list.add(Gender2.Nonbinary)
        }
        if (binding.tagsEditor.preferNotToSayGenderCheckBox.isChecked) {
            list.add(Gender2.PreferNotToSay)
        }
        if (binding.tagsEditor.otherGenderCheckBox.isChecked) {
            if (!binding.tagsEditor.otherGenderOptionInput.text.isBlank()) {
                list.add(Gender2.Other(binding.tagsEditor.otherGenderOptionInput.text.toString()))
                return list
            }
        }
        return list
    }

    // Enables saving only when a selection exists and it differs from the saved ethnicities
    fun updateEthnicitySaveState() {
        // A checked "other" box with blank text counts as no selection, the same rule
        // getSelectedEthnicities uses when building the list.
        if (!binding.formBinding.americanIndianCheckBox.isChecked &&
            !binding.formBinding.asianCheckBox.isChecked &&
            !binding.formBinding.blackCheckBox.isChecked &&
            !binding.formBinding.hispanicCheckBox.isChecked &&
            !binding.formBinding.middleEasternCheckBox.isChecked &&
            !binding.formBinding.nativeHawaiianCheckBox.isChecked &&
            !binding.formBinding.whiteCheckBox.isChecked &&
            !binding.formBinding.preferNotToSayCheckBox.isChecked &&
            !(binding.formBinding.otherEthnicityCheckBox.isChecked &&
                !binding.formBinding.otherEthnicityOptionInput.text.isBlank())
        ) {
            // With nothing selected, the done button gets a different handler than when a
            // selection exists. It is swapped back on the next call, so this must run on every
            // checkbox or text change.
            binding.formBinding.ethnicityDoneButton.setOnClickListener(EditProfileDoneClick(this))
            binding.formBinding.ethnicitySaveButton.isEnabled = false
            return
        }
        binding.formBinding.ethnicityDoneButton.setOnClickListener(EditProfileDismissClick(this))
        val selected = getSelectedEthnicities()
        // When no ethnicities are saved yet, this branch is skipped and the save button keeps
        // whatever enabled state it already had.
        if (!viewModel.ethnicities.isNullOrEmpty()) {
            // Equal sizes plus every selected item being in the saved list means the sets match,
            // because each selection is added at most once. For example, saved [Asian, White] and
            // selected [White, Asian] leaves saving disabled.
            if (selected.size <= viewModel.ethnicities!!.size && selected.size >= viewModel.ethnicities!!.size) {
                for (ethnicity in selected) {
                    if (!viewModel.ethnicities!!.contains(ethnicity)) {
                        binding.formBinding.ethnicitySaveButton.isEnabled = true
                        return
                    }
                }
                binding.formBinding.ethnicitySaveButton.isEnabled = false
                return
            }
            binding.formBinding.ethnicitySaveButton.isEnabled = true
        }
    }

    // Enables saving only when a selection exists and it differs from the saved genders
    fun updateGenderSaveState() {
        // A checked "other" box counts only when its text is not blank, matching
        // getSelectedGenders.
        if (!binding.tagsEditor.manCheckBox.isChecked &&
            !binding.tagsEditor.womanCheckBox.isChecked &&
            !binding.tagsEditor.transManCheckBox.isChecked &&
            !binding.tagsEditor.transWomanCheckBox.isChecked &&
            !binding.tagsEditor.nonbinaryCheckBox.isChecked &&
            !binding.tagsEditor.preferNotToSayGenderCheckBox.isChecked &&
            !(binding.tagsEditor.otherGenderCheckBox.isChecked &&
                !binding.tagsEditor.otherGenderOptionInput.text.isBlank())
        ) {
            // The back button's handler depends on whether any gender is selected, so it is
            // reassigned on every call.
            binding.tagsEditor.backButton.setOnClickListener(EditProfileNameClick(this))
            binding.tagsEditor.genderSaveButton.isEnabled = false
            return
        }
        binding.tagsEditor.backButton.setOnClickListener(EditProfileCancelClick(this))
        val selected = getSelectedGenders()
        // When no genders are saved yet, the save button's enabled state is left unchanged.
        if (!viewModel.genders.isNullOrEmpty()) {
            // Same set-equality test as for ethnicities. An equal count with every selected gender
            // already saved means nothing changed.
            if (selected.size <= viewModel.genders!!.size && selected.size >= viewModel.genders!!.size) {
                for (gender in selected) {
                    if (!viewModel.genders!!.contains(gender)) {
                        binding.tagsEditor.genderSaveButton.isEnabled = true
                        return
                    }
                }
                binding.tagsEditor.genderSaveButton.isEnabled = false
                return
            }
            binding.tagsEditor.genderSaveButton.isEnabled = true
        }
    }
}
