/*
 * Builds the profile editing screen: it inflates the binding, attaches the Koin-provided view
 * model to it and wires each control to a listener object that receives this fragment. A birthday
 * watcher parses the typed date, checks the age rule and records the change on the view model.
 * Gender and ethnicity checkbox groups are read by getSelectedGenders and getSelectedEthnicities.
 * The update…SaveState methods compare those selections with the view model's saved lists to
 * enable each section's submit button. Place-search text goes into placeLookup's channel, and its
 * predictions flow refills the dropdown. onCreateView must assign binding before onViewCreated or
 * any listener touches it.
 */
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
import androidx.navigation.Navigation
import com.galdatec.hatch.R
import com.google.android.material.textfield.TextInputEditText
import app.binding3.EditorBinding
import app.product.dropdown.DropdownItemClickListener
import app.profile3.AllPreferencesUncheckListener
import editprofile.BirthdayEditorActionListener
import app.profile3.AddressTypeClickListener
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
     * Assigned in onCreateView, so any access before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EditorBinding
    val viewModel: EditProfileViewModel by viewModel()
    /**
     * Built on first access by the ContextHolderFactory initializer, which receives this fragment;
     * later reads reuse the same instance.
     */
    val placeLookup: PlaceLookup by lazy(ContextHolderFactory(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val editorBinding = EditorBinding.inflate(inflater, container, false)
        editorBinding.setViewModel(viewModel)
        // Ties the binding's observable updates to the view lifecycle, so they stop when the view
        // is destroyed even if the fragment lives on.
        editorBinding.lifecycleOwner = viewLifecycleOwner
        binding = editorBinding
        return editorBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another one logs the screen
        // again.
        Analytics.trackScreen("profile_edit")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets for the form layout are handled by a listener that holds this fragment.
        ViewCompat.setOnApplyWindowInsetsListener(binding.formLayout, EditProfileInsetsListener(this))

        binding.cityField.setOnClickListener(AddressTypeClickListener(this))
        binding.addressField.setOnClickListener(ShowProfileOptionsClickListener(this))
        binding.clearButton.setOnClickListener(ExitProfileClickListener(this))
        // Initial close action for the gender editor; updateGenderSaveState later swaps it between
        // EditProfileNameClick and EditProfileCancelClick depending on the selection.
        binding.tagsEditor.closeButton.setOnClickListener(EditProfileBackClick(this))
        // Initial menu action for the ethnicity editor; updateEthnicitySaveState later swaps it
        // between EditProfileDoneClick and this same listener type.
        binding.formBinding.menuButton.setOnClickListener(EditProfileDismissClick(this))
        binding.formBinding.headerView.setOnClickListener(ShowOverlayClickListener(this))
        binding.formBinding.iconView.setOnClickListener(ShowOverlayAltClickListener(this))
        binding.photoPicker.actionButton.setOnClickListener(HideOverlayClickListener(this))
        binding.saveButton.setOnClickListener(EditProfileSaveClick(this))
        // Navigates by action id straight from the click, without going through the view model.
        binding.footerFooter.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.edit_profile_to_delete_account))
        binding.birthdayField.setOnEditorActionListener(BirthdayEditorActionListener(this))

        // Formats the typed birthday and validates it once a full MM/dd/yyyy date is entered
        val birthdayInput: TextInputEditText = binding.birthdayField
        // The callback first clears the view model birthday, so a stale valid date never survives
        // a later edit that fails. A null text leaves the error flag unchanged.
        birthdayInput.addTextChangedListener(DateInputFormatter(birthdayInput) { dateAsText: String? ->
            viewModel.birthday.set("")

            dateAsText?.let { inputText ->
                if (inputText.length != 10) {
                    viewModel.birthdayHasError.set(true)
                } else {
                    val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                    // With leniency off, an impossible date like "02/30/2001" throws
                    // ParseException instead of rolling over to March 2, so it ends in the error
                    // branch below.
                    dateFormat.isLenient = false

                    val maybeDate = try {
                        dateFormat.parse(inputText)
                    } catch (e: ParseException) {
                        null
                    }

                    maybeDate?.let { birthdayDate ->
                        viewModel.birthdayHasError.set(!viewModel.profileStore.isValidAge.validate(birthdayDate))
                        if (!viewModel.birthdayHasError.get()) {
                            // formatDate may yield null; orEmpty stores an empty birthday in that
                            // case rather than null.
                            val formattedDate = EditProfileViewModel.formatDate(birthdayDate)

                            viewModel.birthday.set(formattedDate.orEmpty())
                            // Passes the field key, the validator's current state.birthday and the
                            // newly parsed date, and then the save button state is recomputed.
                            with(viewModel.formValidator) { recordChange(ProfileField.BIRTHDAY, state.birthday, birthdayDate) }
                            viewModel.updateSaveEnabled()
                        }
                    } ?: run { viewModel.birthdayHasError.set(true) }
                }
            }
        }.watcher)

        /**Gender Editor*/
        binding.tagsEditor.firstCheckBox.setOnCheckedChangeListener(ExclusiveCheckedChangeListener(this))
        // Each gender box has its own listener class holding this fragment.
        binding.tagsEditor.secondCheckBox.setOnCheckedChangeListener(PreferenceUncheckListener(this))
        binding.tagsEditor.thirdCheckBox.setOnCheckedChangeListener(SecondaryUncheckListener(this))
        binding.tagsEditor.fourthCheckBox.setOnCheckedChangeListener(TertiaryUncheckListener(this))
        binding.tagsEditor.fifthCheckBox.setOnCheckedChangeListener(QuaternaryUncheckListener(this))
        binding.tagsEditor.sixthCheckBox.setOnCheckedChangeListener(AllPreferencesUncheckListener(this))
        binding.tagsEditor.seventhCheckBox.setOnCheckedChangeListener(OtherGenderToggleListener(this))
        binding.tagsEditor.inputField.setOnEditorActionListener(OtherGenderEditorActionListener(this))
        binding.tagsEditor.submitButton.setOnClickListener(SaveProfileClickListener2(this))

        binding.tagsEditor.inputField.addTextChangedListener(object :TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing into the other-gender field ticks the seventh box, and clearing it to
                // blank unticks it. A real state flip also fires that box's
                // OtherGenderToggleListener.
                binding.tagsEditor.seventhCheckBox.isChecked = !sequence.isNullOrBlank()
            }
        })

        /**Ethnicity Editor*/
        binding.formBinding.firstCheckBox.setOnCheckedChangeListener(PrimaryToggleListener(this))
        binding.formBinding.secondCheckBox.setOnCheckedChangeListener(SecondaryToggleListener(this))
        binding.formBinding.thirdCheckBox.setOnCheckedChangeListener(TertiaryToggleListener(this))
        binding.formBinding.fourthCheckBox.setOnCheckedChangeListener(QuaternaryToggleListener(this))
        binding.formBinding.fifthCheckBox.setOnCheckedChangeListener(QuinaryToggleListener(this))
        binding.formBinding.sixthCheckBox.setOnCheckedChangeListener(SenaryToggleListener(this))
        binding.formBinding.seventhCheckBox.setOnCheckedChangeListener(SeptenaryToggleListener(this))
        binding.formBinding.eighthCheckBox.setOnCheckedChangeListener(OctonaryToggleListener(this))
        binding.formBinding.ninthCheckBox.setOnCheckedChangeListener(NonaryToggleListener(this))
        binding.formBinding.inputField.setOnEditorActionListener(OtherEthnicityEditorActionListener(this))
        binding.formBinding.submitButton.setOnClickListener(SaveProfileClickListener(this))
        binding.formBinding.inputField.addTextChangedListener(object :TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Same rule as the gender field: non-blank text checks the ninth box and blank
                // text unchecks it, firing NonaryToggleListener when the state changes.
                binding.formBinding.ninthCheckBox.isChecked = !(sequence.isNullOrBlank())
            }
        })

        // Launched in the view lifecycle scope, so collection is cancelled when the view is
        // destroyed and requireContext is only called while the view is attached.
        viewLifecycleOwner.lifecycleScope.launch {
            placeLookup.predictions.collect {predictions->
                val listAdapter = requireContext().let { DropdownAdapter(it, ArrayList(predictions.map { it.fullName })) }
                // Each emission replaces the adapter and the item listener together, so a clicked
                // position always indexes the same predictions list that filled the dropdown.
                binding.nameDropdown.setAdapter(listAdapter)
                binding.nameDropdown.setOnItemClickListener(DropdownItemClickListener(1, predictions, this@EditProfileFragment))
            }
        }

        //function to bind user input to the place lookup, and then updating predictions
        binding.nameDropdown.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(newInput: Editable?) {
                val userInput = newInput?.toString() ?: ""
                // trySend does not suspend; if the channel cannot take the value right now, this
                // keystroke's query is dropped rather than queued. A null Editable is sent as an
                // empty string.
                placeLookup.channel.trySend(userInput)
            }
            override fun beforeTextChanged(aSequence: CharSequence?, previousIndex: Int, aLength: Int, remainingLength: Int) {}
            override fun onTextChanged(aSequence: CharSequence?, changeIndex: Int, changeLength: Int, afterLength: Int) {}
        })
    }

    fun hideEthnicitySection(){
        // Hides the whole ethnicity editor and reveals the clear button; hideGenderSection does
        // the same for the gender editor.
        binding.formBinding.root.visibility = View.GONE
        binding.clearButton.visibility = View.VISIBLE
    }
    fun hideGenderSection(){
        binding.tagsEditor.root.visibility = View.GONE
        binding.clearButton.visibility = View.VISIBLE
    }

    /**
     * Builds a fresh list in checkbox order. For example, boxes two and seven checked give [Asian,
     * White]. The ninth box adds OtherEthnicity only when the input field has non-blank text, so a
     * checked ninth box with an empty field contributes nothing.
     */
    fun getSelectedEthnicities(): ArrayList<Ethnicity> {
        val list = ArrayList<Ethnicity>()
        if (binding.formBinding.firstCheckBox.isChecked) {
            list.add(Ethnicity.AmericanIndian)
        }
        if (binding.formBinding.secondCheckBox.isChecked) {
            list.add(Ethnicity.Asian)
        }
        if (binding.formBinding.thirdCheckBox.isChecked) {
            list.add(Ethnicity.Black)
        }
        if (binding.formBinding.fourthCheckBox.isChecked) {
            list.add(Ethnicity.Hispanic)
        }
        if (binding.formBinding.fifthCheckBox.isChecked) {
            list.add(Ethnicity.MiddleEastern)
        }
        if (binding.formBinding.sixthCheckBox.isChecked) {
            list.add(Ethnicity.NativeHawaiian)
        }
        if (binding.formBinding.seventhCheckBox.isChecked) {
            list.add(Ethnicity.White)
        }
        if (binding.formBinding.eighthCheckBox.isChecked) {
            list.add(Ethnicity.PreferNotToSay)
        }
        if (binding.formBinding.ninthCheckBox.isChecked) {
            if (!binding.formBinding.inputField.text.isBlank()) {
                list.add(Ethnicity.OtherEthnicity(binding.formBinding.inputField.text.toString()))
                return list
            }
        }
        return list
    }

    /**
     * Same pattern as getSelectedEthnicities for the gender boxes. The seventh box yields
     * OtherGender with the field's text only when that text is non-blank.
     */
    fun getSelectedGenders(): ArrayList<Gender2> {
        val list = ArrayList<Gender2>()
        if (binding.tagsEditor.firstCheckBox.isChecked) {
            list.add(Gender2.Man)
        }
        if (binding.tagsEditor.secondCheckBox.isChecked) {
            list.add(Gender2.Woman)
        }
        if (binding.tagsEditor.thirdCheckBox.isChecked) {
            list.add(Gender2.TransMan)
        }
        if (binding.tagsEditor.fourthCheckBox.isChecked) {
            list.add(Gender2.TransWoman)
        }
        if (binding.tagsEditor.fifthCheckBox.isChecked) {
            list.add(Gender2.Nonbinary)
        }
        if (binding.tagsEditor.sixthCheckBox.isChecked) {
            list.add(Gender2.PreferNotToSay)
        }
        if (binding.tagsEditor.seventhCheckBox.isChecked) {
            if (!binding.tagsEditor.inputField.text.isBlank()) {
                list.add(Gender2.OtherGender(binding.tagsEditor.inputField.text.toString()))
                return list
            }
        }
        return list
    }

    // Enables saving only when a selection exists and it differs from the saved ethnicities
    fun updateEthnicitySaveState() {
        // The free-text box counts as a selection only together with non-blank text, matching what
        // getSelectedEthnicities would return. With nothing selected, the menu switches to
        // EditProfileDoneClick and submit is disabled.
        if (!binding.formBinding.firstCheckBox.isChecked &&
            !binding.formBinding.secondCheckBox.isChecked &&
            !binding.formBinding.thirdCheckBox.isChecked &&
            !binding.formBinding.fourthCheckBox.isChecked &&
            !binding.formBinding.fifthCheckBox.isChecked &&
            !binding.formBinding.sixthCheckBox.isChecked &&
            !binding.formBinding.seventhCheckBox.isChecked &&
            !binding.formBinding.eighthCheckBox.isChecked &&
            !(binding.formBinding.ninthCheckBox.isChecked &&
                !binding.formBinding.inputField.text.isBlank())
        ) {
            binding.formBinding.menuButton.setOnClickListener(EditProfileDoneClick(this))
            binding.formBinding.submitButton.isEnabled = false
            return
        }
        // A non-empty selection restores the dismiss action set in onViewCreated.
        binding.formBinding.menuButton.setOnClickListener(EditProfileDismissClick(this))
        val selected = getSelectedEthnicities()
        // When no ethnicities are saved yet, any selection differs from the saved state, so
        // saving is enabled.
        if (!viewModel.subscriptionList.isNullOrEmpty()) {
            // The two bounds together mean the sizes are equal. Example: saved [Asian, Black] and
            // selected [Black, Asian] contain the same members, so the loop finds no new value and
            // submit is disabled. Selected [Asian, White] hits White, which is not saved, and
            // enables submit.
            if (selected.size <= viewModel.subscriptionList!!.size && selected.size >= viewModel.subscriptionList!!.size) {
                for (ethnicity in selected) {
                    if (!viewModel.subscriptionList!!.contains(ethnicity)) {
                        binding.formBinding.submitButton.isEnabled = true
                        return
                    }
                }
                binding.formBinding.submitButton.isEnabled = false
                return
            }
            // A different count, for example one selection against two saved, always counts as a
            // change.
            binding.formBinding.submitButton.isEnabled = true
        } else {
            binding.formBinding.submitButton.isEnabled = true
        }
    }

    // Enables saving only when a selection exists and it differs from the saved genders
    fun updateGenderSaveState() {
        // Mirrors the ethnicity check over the seven gender boxes. An empty selection makes the
        // close button use EditProfileNameClick and disables submit.
        if (!binding.tagsEditor.firstCheckBox.isChecked &&
            !binding.tagsEditor.secondCheckBox.isChecked &&
            !binding.tagsEditor.thirdCheckBox.isChecked &&
            !binding.tagsEditor.fourthCheckBox.isChecked &&
            !binding.tagsEditor.fifthCheckBox.isChecked &&
            !binding.tagsEditor.sixthCheckBox.isChecked &&
            !(binding.tagsEditor.seventhCheckBox.isChecked &&
                !binding.tagsEditor.inputField.text.isBlank())
        ) {
            binding.tagsEditor.closeButton.setOnClickListener(EditProfileNameClick(this))
            binding.tagsEditor.submitButton.isEnabled = false
            return
        }
        // Any real selection switches the close action to EditProfileCancelClick before the
        // comparison runs.
        binding.tagsEditor.closeButton.setOnClickListener(EditProfileCancelClick(this))
        val selected = getSelectedGenders()
        // When no genders are saved yet, any selection differs, so saving is enabled.
        if (!viewModel.contactTypeList.isNullOrEmpty()) {
            // Equal sizes lead to a membership check. Saved [Man, Nonbinary] against selected
            // [Nonbinary, Man] disables submit, while selected [Man, Woman] enables it because
            // Woman is not saved.
            if (selected.size <= viewModel.contactTypeList!!.size && selected.size >= viewModel.contactTypeList!!.size) {
                for (gender in selected) {
                    if (!viewModel.contactTypeList!!.contains(gender)) {
                        binding.tagsEditor.submitButton.isEnabled = true
                        return
                    }
                }
                binding.tagsEditor.submitButton.isEnabled = false
                return
            }
            // A count differing from the saved list is treated as a change and enables submit.
            binding.tagsEditor.submitButton.isEnabled = true
        } else {
            binding.tagsEditor.submitButton.isEnabled = true
        }
    }
}
