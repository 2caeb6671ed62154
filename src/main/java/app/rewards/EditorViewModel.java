/*
 * Backs an address form. Each field is kept as observable text with an error flag beside it, and
 * changing a field reruns its validator. The country picker (categoryListener) and state picker
 * (optionListener) choose by index from the country list in RegionsHolder.STATES. Picking a
 * country rebuilds the state codes through updateOptions and rechecks the zip code against that
 * country. loadInitial runs at construction and picks the address and pending reward. applyItem
 * copies that address into the fields and, when a reward is pending, posts navigation to its
 * details. reset clears both and posts a different navigation.
 */
package app.rewards;

import address.regions.Address;
import address.regions.AddressValidator;
import address.regions.Country;
import address.regions.ReceiptRepository;
import address.regions.RegionsHolder;
import address.regions.State;
import address.regions.UserProfile;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.binding.Banner;
import app.binding.IntSelectionCallback;
import app.feed.Redeemer;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import app.ui.AddressValidators;
import app.ui.FieldValidator;
import app.ui.OneShotEvent;
import feed.navigation.RewardDetailsDestination;
import app.ui.NavigationTarget;
import app.ui.dialog.DialogType;
import app.util.CollectionUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EditorViewModel extends ViewModel {

    /**
     * Supplies one validator per field; the zip validator is also given the selected country's
     * code before each zip check.
     */
    public final AddressValidators config;
    public final UserProfile repo;
    public final Redeemer prefs;
    /**
     * Holds the reward waiting to be redeemed: loadInitial reads it and reset clears it.
     */
    public final RewardRedeemTracker provider;

    public final ObservableBoolean loadingFlag = new ObservableBoolean();
    public final MutableLiveData<OneShotEvent<NavigationTarget>> resultState = new MutableLiveData<>();
    public final MutableLiveData<OneShotEvent<Banner>> detailState = new MutableLiveData<>();
    /** A failed redeem (RedeemFailureHandler): the screen shows the error dialog. */
    public final MutableLiveData<OneShotEvent<DialogType>> messageEvent = new MutableLiveData<>();

    /**
     * The pending reward, copied from provider by loadInitial; while it is set, applyItem
     * navigates to its details.
     */
    public final ObservableField<RewardRedeemTracker.RewardToRedeem> selectedOption = new ObservableField<>();
    /**
     * The address the form is filled from; loadInitial fills it only while it is null.
     */
    public final ObservableField<Address> selectedItem = new ObservableField<>();

    // Each flag is set when its field fails validation.
    public final ObservableField<String> query = new ObservableField<>("");
    public final ObservableBoolean queryValid = new ObservableBoolean();
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableBoolean titleValid = new ObservableBoolean();
    public final ObservableField<String> description = new ObservableField<>("");
    public final ObservableBoolean descriptionValid = new ObservableBoolean();
    public final ObservableField<String> tag = new ObservableField<>("");
    public final ObservableBoolean tagValid = new ObservableBoolean();
    /**
     * Holds the chosen state code; updateOptions empties it whenever the state list is rebuilt.
     */
    public final ObservableField<String> category = new ObservableField<>("");
    public final ObservableBoolean categoryValid = new ObservableBoolean();
    /**
     * The chosen Country; setting it triggers no callback, so categoryListener follows it with
     * updateOptions and updateCodeValidity.
     */
    public final ObservableField<Country> selectedCategory = new ObservableField<>();
    public final ObservableBoolean selectedCategoryValid = new ObservableBoolean();
    public final ObservableField<String> code = new ObservableField<>("");
    public final ObservableBoolean codeValid = new ObservableBoolean();
    public final ObservableField<String> note = new ObservableField<>("");
    public final ObservableBoolean noteValid = new ObservableBoolean();

    /**
     * State codes of the selected country, which are the choices for category; the array is empty
     * when no listed country matches.
     */
    public final ObservableField<String[]> options = new ObservableField<>(new String[0]);

    /**
     * State picker: which indexes the current options array and must lie within it. Example: with
     * options {"A","B"}, which 1 sets category to "B"; "B" is contained, so categoryValid is
     * cleared. A null array leaves category null and raises the flag.
     */
    public final IntSelectionCallback optionListener = new IntSelectionCallback() {
        @Override
        public void select(final int which) {
            final ObservableField<String> category = EditorViewModel.this.category;
            final String[] items = options.get();
            category.set(items != null ? items[which] : null);
            final String selected = EditorViewModel.this.category.get();
            boolean invalid;
            if (selected != null) {
                final String[] current = options.get();
                invalid = current == null || !kotlin.collections.ArraysKt.contains(current, selected);
            } else {
                invalid = true;
            }
            EditorViewModel.this.categoryValid.set(invalid);
        }
    };

    /**
     * Country names in the order of the STATES country list, so a picker index maps straight to
     * getCountries().get(index); this array is built once, in the constructor.
     */
    public final String[] optionLabels;

    public final IntSelectionCallback categoryListener = new IntSelectionCallback() {
        @Override
        public void select(final int which) {
            // Indexes the same country list that optionLabels was built from, so the index picked
            // from those labels gives the matching Country.
            selectedCategory.set(((ReceiptRepository) RegionsHolder.STATES.getValue()).getCountries().get(which));
            updateOptions();
            // This check runs before the validator is given the new country. updateCodeValidity
            // below repeats it after select, and its result is the one codeValid keeps.
            boolean validCode = EditorViewModel.this.config.isValidZipCode().isValid(code.get());
            codeValid.set(!validCode);
            updateCodeValidity(EditorViewModel.this);
        }
    };

    public EditorViewModel(final AddressValidators config,
            final UserProfile repo,
            final Redeemer prefs,
            final RewardRedeemTracker provider)
    {
        List<Country> list = ((ReceiptRepository) RegionsHolder.STATES.getValue()).getCountries();

        ArrayList<String> options = new ArrayList<>(CollectionUtils2.sizeOrDefault(list, 10));
        Iterator<Country> iterator = list.iterator();
        while (iterator.hasNext()) {
            Country region = iterator.next();
            options.add(region.getName());
        }
        this.optionLabels = options.toArray(new String[0]);

        this.config = config;
        this.repo = repo;
        this.prefs = prefs;
        this.provider = provider;

        // Runs before any callback is attached; it only sets selectedOption and selectedItem, and
        // neither of those has a callback here.
        this.loadInitial();

        // From here on, every change to one of these text fields reruns its validator and stores
        // the negated result in its error flag. category has no such callback and is checked only
        // by optionListener.
        this.query.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable observableSource, final int eventMask) {
                String value = ((ObservableField<String>) observableSource).get();
                boolean validName = EditorViewModel.this.config.isValidName().isValid(value);
                EditorViewModel.this.queryValid.set(!validName);
            }
        });

        this.title.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable observableSource, final int eventMask) {
                String value = ((ObservableField<String>) observableSource).get();
                boolean validName = EditorViewModel.this.config.isValidName().isValid(value);
                EditorViewModel.this.titleValid.set(!validName);
            }
        });

        this.description.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable observableSource, final int eventMask) {
                String value = ((ObservableField<String>) observableSource).get();
                boolean validName = EditorViewModel.this.config.isValidAddressLine1().isValid(value);
                EditorViewModel.this.descriptionValid.set(!validName);
            }
        });

        this.tag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable observableSource, final int eventMask) {
                String value = ((ObservableField<String>) observableSource).get();
                boolean validName =EditorViewModel. this.config.isValidCity().isValid(value);
                EditorViewModel.this.tagValid.set(!validName);
            }
        });

        // Goes through updateCodeValidity so that the validator is given the current country
        // before the code is checked.
        this.code.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable observableSource, final int eventMask) {
                EditorViewModel.updateCodeValidity(EditorViewModel.this);
            }
        });

        this.note.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable observableSource, final int eventMask) {
                String value = ((ObservableField<String>) observableSource).get();
                // A null phone counts as an error without calling the validator, while the other
                // fields pass null straight to their validators.
                if (value != null) {
                    boolean validName = EditorViewModel.this.config.isValidPhone().isValid(value);
                    EditorViewModel.this.noteValid.set(!validName);
                } else {
                    EditorViewModel.this.noteValid.set(true);
                }
            }
        });
    }

    /**
     * Gives the zip validator the selected country's code through select, or an empty string when
     * no country is chosen, then checks the current code text and sets codeValid to the negated
     * result.
     */
    public static final void updateCodeValidity(final EditorViewModel viewModel) {
        FieldValidator zipValidator = viewModel.config.isValidZipCode();

        zipValidator.select(viewModel.selectedCategory.get() != null ? viewModel.selectedCategory.get().getCode() : "");
        String codeText = viewModel.code.get();
        boolean valid = viewModel.config.isValidZipCode().isValid(codeText);
        viewModel.codeValid.set(!valid);
    }

    /**
     * Each set below fires that field's validation callback. With selectedItem null the fields are
     * left unchanged, but the navigation check at the end still runs.
     */
    public final void applyItem() {
        Address item = selectedItem.get();
        if (item != null) {
            query.set(item.getFirstName());
            title.set(item.getLastName());
            description.set(item.getStreet());
            tag.set(item.getCity());
            code.set(item.getZip());

            List<Country> list = ((ReceiptRepository) RegionsHolder.STATES.getValue()).getCountries();
            Iterator iterator = list.iterator();
            Object target;

            while (true) {
                if (iterator.hasNext()) {
                    Object element = iterator.next();
                    // Linear search for the first country whose code equals the address's country.
                    // If none is found, selectedCategory becomes null and updateOptions then
                    // leaves an empty state list.
                    if (((Country) element).getCode().equals(item.getCountry())) {
                        target = element;
                        break;
                    }
                    continue;
                }

                target = null;
                break;
            }

            selectedCategory.set((Country) target);
            note.set(item.getTelephone());
            // Must run before category is set, because updateOptions empties category; in the
            // reverse order the saved state would be wiped.
            updateOptions();
            category.set(item.getState());
        }

        // A pending reward leads on to its details by id once the form is filled; setValue is
        // LiveData's main-thread setter, so this call must run on the main thread.
        if (selectedOption.get() != null) {
            resultState.setValue(new OneShotEvent<>
                    (new NavigationTarget.CartNavigation(new RewardDetailsDestination(selectedOption.get().getId()))));
        }
    }

    /**
     * Prefers the shipping address when AddressValidator.isComplete accepts it, and otherwise
     * falls back to repo.getAddress(); an address already in selectedItem is kept.
     */
    public final void loadInitial() {
        selectedOption.set(provider.getPendingRedeem());

        if (selectedItem.get() == null) {
            selectedItem.set(AddressValidator.isComplete(repo.getShippingAddress()) ?
                    repo.getShippingAddress() : repo.getAddress());
        }
    }

    /** Clears the fields' error flags (the shipping address screen's close button). */
    public final void resetValidation() {
        queryValid.set(false);
        titleValid.set(false);
        descriptionValid.set(false);
        tagValid.set(false);
        categoryValid.set(false);
        selectedCategoryValid.set(false);
        codeValid.set(false);
        noteValid.set(false);
    }

    public final void reset() {
        // Posts a navigation event with a fixed numeric id and a false flag; like applyItem, it
        // must run on the main thread.
        resultState.setValue(new OneShotEvent<>(new NavigationTarget.RecipeConfirmIngredient(2131362610, false)));
        provider.setPendingRedeem(null);
        // Clearing selectedItem lets the next loadInitial read the address from repo again.
        selectedItem.set(null);
    }

    public final void updateOptions() {
        // Any chosen state is dropped first, since it may not belong to the newly selected
        // country.
        category.set("");
        Country region = selectedCategory.get();

        Iterator iterator = ((ReceiptRepository) RegionsHolder.STATES.getValue()).getCountries().iterator();
        Country matched;

        while (true) {
            if (iterator.hasNext()) {
                Country region2 = (Country) iterator.next();
                // Matches with Country.equals against the listed countries, so a null or unlisted
                // selection ends with matched null.
                if (region2.equals(region)) {
                    matched = region2;
                    break;
                }
            } else {
                matched = null;
                break;
            }
        }

        String[] options = matched == null ? null : stateCodes(matched);

        if (options == null)
            this.options.set(new String[0]);
        else
            this.options.set(options);
    }

    /** The codes of [country]'s states: the options of the state field. */
    private static String[] stateCodes(final Country country) {
        final List<State> states = country.getStates();
        final String[] codes = new String[states.size()];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = states.get(i).getCode();
        }
        return codes;
    }
}
