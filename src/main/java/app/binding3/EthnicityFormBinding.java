/*
 * Keeps the edit-profile form and an EditProfileViewModel in step in both directions. The
 * constructor finds the views, installs a TextWatcher on eight text views and asks for a first
 * pass, but nothing is shown until setViewModel supplies a model. Typing flows through writeBack
 * into the model's ObservableFields. A change to any registered observable reaches onFieldChange,
 * which marks the binding pending so the framework runs executeBindings. That pass re-registers
 * every observable and rewrites all views, and both directions compare before writing so an edit
 * does not bounce back and forth.
 */
package app.binding3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.galdatec.hatch.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import app.binding.AutoCompleteBindingsKt;
import app.binding.InfoDialogBindingsKt;
import app.binding.NavigationBindingsKt;
import app.country.SupportedCountry;
import app.product.dropdown.SizeChart;
import app.product.dropdown.SizeOption;
import app.profile.address.ActionRowBindingImpl;
import app.profile3.EditProfileViewModel;

/**
 * The binding of fragment_edit_profile (the profile mapper's name for EditorBinding's
 * implementation): the form's text fields are bound both ways to the view model's fields, its
 * errors, dropdowns, Save and loading state one way; the view model's dialog and exit events are
 * shown through the app's binding adapters. The gender and ethnicity editors and the info panel
 * are the child bindings FormBindingImpl2, FormBindingImpl and ActionRowBindingImpl.
 */
public final class EthnicityFormBinding extends EditorBinding {
    /**
     * Views this binding finds itself rather than passing to the base class; executeBindings reads
     * and writes them directly.
     */
    private final TextInputEditText shippingPhoneInput;
    private final TextInputEditText employeeCodeInput;
    private final AutoCompleteTextView topsDropdown;
    private final AutoCompleteTextView bottomsDropdown;
    private final AutoCompleteTextView shoesDropdown;
    private final View loadingView;
    private final ViewGroup dialogHost;
    /**
     * True whenever a pass is owed. It starts true so hasPendingBindings reports work before the
     * first pass, and it is only touched under the instance lock.
     */
    private boolean pending = true;

    public EthnicityFormBinding(DataBindingComponent component, View root) {
        // The base class takes its views by position, so this argument order must match its
        // constructor. The three child bindings are built over sub-trees of the same root, each
        // from its sub-tree's root view and controls.
        super(component, root,
                (AutoCompleteTextView) root.findViewById(R.id.edit_profile_street),
                (TextInputEditText) root.findViewById(R.id.edit_profile_first_name),
                (TextInputEditText) root.findViewById(R.id.edit_profile_city),
                (TextInputEditText) root.findViewById(R.id.edit_profile_email),
                (AutoCompleteTextView) root.findViewById(R.id.edit_profile_country),
                (TextInputEditText) root.findViewById(R.id.edit_profile_zip),
                new ActionRowBindingImpl(component, root.findViewById(R.id.edit_profile_info_panel),
                        (ImageButton) root.findViewById(R.id.edit_profile_info_close), (LinearLayout) root.findViewById(R.id.edit_profile_info_panel)),
                (TextInputEditText) root.findViewById(R.id.edit_profile_ethnicity),
                new FormBindingImpl(component, root.findViewById(R.id.edit_profile_ethnicity_editor),
                        (CheckBox) root.findViewById(R.id.edit_profile_ethnicity_1), (CheckBox) root.findViewById(R.id.edit_profile_ethnicity_2), (CheckBox) root.findViewById(R.id.edit_profile_ethnicity_3),
                        (ImageButton) root.findViewById(R.id.edit_profile_ethnicity_done), (TextView) root.findViewById(R.id.edit_profile_ethnicity_info),
                        (CheckBox) root.findViewById(R.id.edit_profile_ethnicity_4), (ImageView) root.findViewById(R.id.edit_profile_ethnicity_info_icon),
                        (CheckBox) root.findViewById(R.id.edit_profile_ethnicity_5), (CheckBox) root.findViewById(R.id.edit_profile_ethnicity_6), (CheckBox) root.findViewById(R.id.edit_profile_ethnicity_7), (CheckBox) root.findViewById(R.id.edit_profile_ethnicity_8),
                        (EditText) root.findViewById(R.id.edit_profile_ethnicity_other_text), (ConstraintLayout) root.findViewById(R.id.edit_profile_ethnicity_editor),
                        (Button) root.findViewById(R.id.edit_profile_ethnicity_save), (CheckBox) root.findViewById(R.id.edit_profile_ethnicity_9)),
                (TextInputEditText) root.findViewById(R.id.edit_profile_gender),
                new FormBindingImpl2(component, root.findViewById(R.id.edit_profile_gender_editor),
                        (ImageButton) root.findViewById(R.id.edit_profile_gender_back),
                        (CheckBox) root.findViewById(R.id.edit_profile_gender_1), (CheckBox) root.findViewById(R.id.edit_profile_gender_2),
                        (CheckBox) root.findViewById(R.id.edit_profile_gender_3), (CheckBox) root.findViewById(R.id.edit_profile_gender_4),
                        (EditText) root.findViewById(R.id.edit_profile_gender_other_text), (ConstraintLayout) root.findViewById(R.id.edit_profile_gender_editor),
                        (CheckBox) root.findViewById(R.id.edit_profile_gender_5), (CheckBox) root.findViewById(R.id.edit_profile_gender_6),
                        (Button) root.findViewById(R.id.edit_profile_gender_save), (CheckBox) root.findViewById(R.id.edit_profile_gender_7)),
                null, null,
                (ImageButton) root.findViewById(R.id.edit_profile_close),
                (TextInputEditText) root.findViewById(R.id.edit_profile_last_name),
                (TextInputEditText) root.findViewById(R.id.edit_profile_phone),
                (AutoCompleteTextView) root.findViewById(R.id.edit_profile_size_chart),
                (TextInputEditText) root.findViewById(R.id.edit_profile_birthday),
                (ConstraintLayout) root.findViewById(R.id.edit_profile_form),
                (Button) root.findViewById(R.id.edit_profile_save),
                (AutoCompleteTextView) root.findViewById(R.id.edit_profile_state),
                (TextView) root.findViewById(R.id.edit_profile_title),
                (LinearLayout) root.findViewById(R.id.edit_profile_footer), (TextView) root.findViewById(R.id.edit_profile_delete_account));
        shippingPhoneInput = root.findViewById(R.id.edit_profile_shipping_phone);
        employeeCodeInput = root.findViewById(R.id.edit_profile_employee_code);
        topsDropdown = root.findViewById(R.id.edit_profile_tops);
        bottomsDropdown = root.findViewById(R.id.edit_profile_bottoms);
        shoesDropdown = root.findViewById(R.id.edit_profile_shoes);
        loadingView = root.findViewById(R.id.edit_profile_loading);
        dialogHost = root.findViewById(R.id.edit_profile_dialog);
        // Typing writes the text into the view model's field (the two-way half of the binding).
        writeBack(firstNameField, 0);
        // Each number is the index textField maps to a model field and the position of the same
        // view in executeBindings' texts array, so all three orders must stay aligned.
        writeBack(zipField, 1);
        writeBack(stateField, 2);
        writeBack(nameDropdown, 3);
        writeBack(lastNameField, 4);
        writeBack(phoneField, 5);
        writeBack(shippingPhoneInput, 6);
        writeBack(employeeCodeInput, 7);
        setRootTag(root);
        // While no model is set, the pass this requests only clears pending; setViewModel requests
        // another.
        invalidateAll();
    }

    /** The view model's text fields, in the order writeBack numbers them. */
    private ObservableField<String> textField(EditProfileViewModel model, int index) {
        // For example, index 6 gives the city. Any unlisted index, whether 7 or above or negative,
        // falls to the employee code.
        switch (index) {
            case 0: return model.getFirstName();
            case 1: return model.getLastName();
            case 2: return model.getPhone();
            case 3: return model.getAddressLine1();
            case 4: return model.getAddressLine2();
            case 5: return model.getZipCode();
            case 6: return model.getCity();
            default: return model.getEmployeeCode();
        }
    }

    private void writeBack(final TextView view, final int index) {
        view.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // The model is read at each keystroke, so text typed before a model is set is
                // stored nowhere, and later text goes to whichever model is current.
                EditProfileViewModel model = viewModel;
                if (model == null) return;
                ObservableField<String> field = textField(model, index);
                String text = s.toString();
                // Setting only a changed value stops a loop: set notifies onFieldChange, the pass
                // calls setText, and setText skips text the view already shows. Typing "Ann" after
                // "An" sets the field once, and the rebind then finds "Ann" already shown.
                if (!text.equals(field.get())) field.set(text);
            }
        });
    }

    @Override
    public void setViewModel(EditProfileViewModel editProfileViewModel) {
        this.viewModel = editProfileViewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the value's type is checked, not variableId, so an EditProfileViewModel is taken
        // under any id. Any other value, null included, is refused and the current model stays.
        if (variable instanceof EditProfileViewModel) {
            setViewModel((EditProfileViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the lock so that a change marking it and executeBindings
        // clearing it do not lose each other's write.
        synchronized (this) {
            pending = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pending;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            pending = true;
        }
        // Any registered slot's change marks the binding pending. Returning true makes the
        // framework schedule a rebind, which then rewrites every view, not only the changed one.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before reading, so a change that arrives during this pass marks
            // it again and earns another pass.
            pending = false;
        }
        EditProfileViewModel model = viewModel;
        // Without a model, nothing is registered or written and the views keep their content.
        if (model == null) return;
        int slot = 0;
        // Each observable is keyed by its slot, 0 to 30 in this array's order, and a different
        // observable in a slot replaces the old registration. Every entry must be a data binding
        // Observable or the cast throws.
        for (Object observable : new Object[]{model.getFirstName(), model.getLastName(), model.getPhone(), model.getAddressLine1(),
                model.getAddressLine2(), model.getZipCode(), model.getCity(), model.getEmployeeCode(), model.getEmail(),
                model.getBirthday(), model.getContactTypes(), model.getSubscriptions(), model.getSelectedCountry(), model.getCountryNames(),
                model.getSelectedState(), model.getStateNames(), model.getSelectedCategory(), model.getOptionA(), model.getOptionB(),
                model.getOptionC(), model.getSaveEnabled(), model.isLoading(), model.getFirstNameHasError(), model.getLastNameHasError(),
                model.getPhoneHasError(), model.getBirthdayHasError(), model.getAddressLine1HasError(), model.getAddressLine2HasError(),
                model.getZipCodeHasError(), model.getCityHasError(), model.getEmployeeCodeHasError()}) {
            updateRegistration(slot++, (androidx.databinding.Observable) observable);
        }
        // The two LiveData take slots 31 and 32, after the thirty-one observables.
        updateLiveDataRegistration(slot++, model.getDialog());
        updateLiveDataRegistration(slot, model.getLogoutEvent());

        TextView[] texts = {firstNameField, zipField, stateField, nameDropdown, lastNameField, phoneField, shippingPhoneInput, employeeCodeInput};
        // View i shows textField(model, i), the same field its watcher writes, so each view reads
        // and writes a single field.
        for (int i = 0; i < texts.length; i++) setText(texts[i], textField(model, i).get());
        setText(emailField, model.getEmail().get());
        setText(birthdayField, model.getBirthday().get());
        setText(cityField, model.getContactTypes().get());
        setText(addressField, model.getSubscriptions().get());

        setError(firstNameField, model.getFirstNameHasError().get());
        setError(zipField, model.getLastNameHasError().get());
        setError(stateField, model.getPhoneHasError().get());
        setError(birthdayField, model.getBirthdayHasError().get());
        setError(nameDropdown, model.getAddressLine1HasError().get());
        setError(lastNameField, model.getAddressLine2HasError().get());
        setError(phoneField, model.getZipCodeHasError().get());
        setError(shippingPhoneInput, model.getCityHasError().get());
        setError(employeeCodeInput, model.getEmployeeCodeHasError().get());

        SupportedCountry country = model.getSelectedCountry().get();
        // A null country shows an empty field. Otherwise the field shows the abbreviation, the
        // choices come from countryNames, and picks go to the model's listener.
        setText(countryDropdown, country == null ? null : country.getAbbreviation());
        AutoCompleteBindingsKt.bindDropdownList(countryDropdown, model.getCountryNames().get(), model.getCountrySelectListener());
        SupportedCountry.SupprotedRegion state = model.getSelectedState().get();
        // With no state chosen, the model's stateLabel text is shown instead of a blank.
        setText(roleDropdown, state == null ? model.getStateLabel().get() : state.getName());
        AutoCompleteBindingsKt.bindDropdownList(roleDropdown, model.getStateNames().get(), model.getStateSelectListener());

        SizeChart chart = model.getSelectedCategory().get();
        // The category list is copied afresh from the model's TopsSizes on each pass, and the
        // chosen chart decides which sizes the three dropdowns below offer.
        setText(groupDropdown, chart == null ? null : chart.getDisplayName());
        AutoCompleteBindingsKt.bindDropdownList(groupDropdown, new ArrayList<Object>(model.getTopsSizes()), model.getCategoryListener());
        bindSize(topsDropdown, model.getOptionA().get(), chart == null ? null : chart.getTopsSizes(), model.getOptionAListener());
        bindSize(bottomsDropdown, model.getOptionB().get(), chart == null ? null : chart.getBottomsSizes(), model.getOptionBListener());
        bindSize(shoesDropdown, model.getOptionC().get(), chart == null ? null : chart.getShoesSizes(), model.getOptionCListener());

        saveButton.setEnabled(model.getSaveEnabled().get());
        loadingView.setVisibility(model.isLoading().get() ? View.VISIBLE : View.GONE);
        // The current dialog and logout values are passed on once per pass, null included.
        InfoDialogBindingsKt.bindInfoDialog(dialogHost, model.getDialog().getValue());
        NavigationBindingsKt.navigateFromView(getRoot(), model.getLogoutEvent().getValue());
    }

    /**
     * Shows the chosen size's label and offers the labels in list order. Sizes labelled S, M and L
     * give ["S", "M", "L"]; a null list, as with no chart, gives an empty dropdown.
     */
    private static void bindSize(AutoCompleteTextView view, SizeOption selected, List<SizeOption> sizes, app.binding.IntSelectionCallback listener) {
        setText(view, selected == null ? null : selected.getLabel());
        List<Object> labels = new ArrayList<>();
        if (sizes != null) for (SizeOption size : sizes) labels.add(size.getLabel());
        AutoCompleteBindingsKt.bindDropdownList(view, labels, listener);
    }

    private static void setText(TextView view, CharSequence text) {
        CharSequence shown = text == null ? "" : text;
        // Comparing contents first leaves an unchanged view alone, so its watcher does not fire
        // again and the cursor does not move.
        if (!shown.toString().contentEquals(view.getText())) view.setText(shown);
    }

    /** The error shows on the field's TextInputLayout, the view's parent's parent. */
    private static void setError(TextView view, boolean hasError) {
        View layout = (View) view.getParent().getParent();
        // For any other grandparent the flag is ignored; false clears a shown error.
        if (layout instanceof TextInputLayout) {
            ((TextInputLayout) layout).setError(hasError ? view.getContext().getString(R.string.edit_profile_invalid) : null);
        }
    }
}
