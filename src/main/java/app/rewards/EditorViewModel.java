package app.rewards;

import address.regions.Address;
import address.regions.AddressValidator;
import address.regions.Region;
import address.regions.Regions;
import address.regions.UserProfile;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.binding.Banner;
import app.binding.IntSelectionCallback;
import app.feed.Redeemer;
import app.observable.ObservableSource;
import app.observable.ObservableValue;
import app.observable.ParcelableFlag;
import app.ui.AddressValidators;
import app.ui.FieldValidator;
import app.ui.OneShotEvent;
import feed.navigation.RewardDetailsDestination;
import app.ui.NavigationTarget;
import app.util.CollectionUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Address form state: each field is checked by an observer, and its flag is enabled while the
 * value is invalid.
 */
public final class EditorViewModel extends ViewModel {

    public final AddressValidators config;
    public final UserProfile repo;
    public final Redeemer prefs;
    public final RewardRedeemTracker provider;

    public final ParcelableFlag loadingFlag = new ParcelableFlag();
    public final MutableLiveData<OneShotEvent<NavigationTarget>> resultState = new MutableLiveData<>();
    public final MutableLiveData<OneShotEvent<Banner>> detailState = new MutableLiveData<>();

    public final ObservableValue<RewardRedeemTracker.RewardToRedeem> selectedOption = new ObservableValue<>();
    public final ObservableValue<Address> selectedItem = new ObservableValue<>();

    // Each flag is set when its field fails validation.
    public final ObservableValue<String> query = new ObservableValue<>("");
    public final ParcelableFlag queryValid = new ParcelableFlag();
    public final ObservableValue<String> title = new ObservableValue<>("");
    public final ParcelableFlag titleValid = new ParcelableFlag();
    public final ObservableValue<String> description = new ObservableValue<>("");
    public final ParcelableFlag descriptionValid = new ParcelableFlag();
    public final ObservableValue<String> tag = new ObservableValue<>("");
    public final ParcelableFlag tagValid = new ParcelableFlag();
    public final ObservableValue<String> category = new ObservableValue<>("");
    public final ParcelableFlag categoryValid = new ParcelableFlag();
    public final ObservableValue<Region> selectedCategory = new ObservableValue<>();
    public final ParcelableFlag selectedCategoryValid = new ParcelableFlag();
    public final ObservableValue<String> code = new ObservableValue<>("");
    public final ParcelableFlag codeValid = new ParcelableFlag();
    public final ObservableValue<String> note = new ObservableValue<>("");
    public final ParcelableFlag noteValid = new ParcelableFlag();

    public final ObservableValue<String[]> options = new ObservableValue<>(new String[0]);

    public final IntSelectionCallback optionListener = new IntSelectionCallback() {
        @Override
        public void select(final int which) {
            final ObservableValue<String> category = EditorViewModel.this.category;
            final String[] items = options.value;
            // which must be within options' bounds; null options leave category null.
            category.setValue(items != null ? items[which] : null);
            final String selected = EditorViewModel.this.category.value;
            boolean invalid;
            // A null selection always marks the category invalid.
            if (selected != null) {
                final String[] current = options.value;
                invalid = current == null || !kotlin.collections.ArraysKt.contains(current, selected);
            } else {
                invalid = true;
            }
            EditorViewModel.this.categoryValid.setEnabled(invalid);
        }
    };

    public final String[] optionLabels;

    public final IntSelectionCallback categoryListener = new IntSelectionCallback() {
        @Override
        public void select(final int which) {
            // which indexes Regions.regions; optionLabels is built in the same order, so the label
            // index matches.
            selectedCategory.setValue(Regions.regions.get(which));
            // This clears category and replaces options for the new region.
            updateOptions();
            boolean validCode = EditorViewModel.this.config.isValidZipCode.isValid(code.value);
            codeValid.setEnabled(!validCode);
            // This overwrites the flag set just above, after pointing the zip validator at the new
            // region's code.
            updateCodeValidity(EditorViewModel.this);
        }
    };

    public EditorViewModel(final AddressValidators config,
            final UserProfile repo,
            final Redeemer prefs,
            final RewardRedeemTracker provider)
    {
        List<Region> list = Regions.regions;

        ArrayList<String> options = new ArrayList<>(CollectionUtils2.sizeOrDefault(list, 10));
        Iterator<Region> iterator = list.iterator();
        while (iterator.hasNext()) {
            Region region = iterator.next();
            options.add(region.name);
        }
        // The labels follow Regions.regions order; categoryListener relies on this to map an index
        // back to a region.
        this.optionLabels = options.toArray(new String[0]);

        this.config = config;
        this.repo = repo;
        this.prefs = prefs;
        this.provider = provider;

        // Runs before any field observers are attached.
        this.loadInitial();

        this.query.addObserver(new ObservableSource.Observer2() {
            @Override
            public void onChanged(final ObservableSource observableSource, final int eventMask) {
                String value = (String) ((ObservableValue) observableSource).value;
                boolean validName = EditorViewModel.this.config.isValidName.isValid(value);
                EditorViewModel.this.queryValid.setEnabled(!validName);
            }
        });

        this.title.addObserver(new ObservableSource.Observer2() {
            @Override
            public void onChanged(final ObservableSource observableSource, final int eventMask) {
                String value = (String) ((ObservableValue) observableSource).value;
                boolean validName = EditorViewModel.this.config.isValidName.isValid(value);
                EditorViewModel.this.titleValid.setEnabled(!validName);
            }
        });

        this.description.addObserver(new ObservableSource.Observer2() {
            @Override
            public void onChanged(final ObservableSource observableSource, final int eventMask) {
                String value = (String) ((ObservableValue) observableSource).value;
                boolean validName = EditorViewModel.this.config.isValidAddressLine1.isValid(value);
                EditorViewModel.this.descriptionValid.setEnabled(!validName);
            }
        });

        this.tag.addObserver(new ObservableSource.Observer2() {
            @Override
            public void onChanged(final ObservableSource observableSource, final int eventMask) {
                String value = (String) ((ObservableValue) observableSource).value;
                boolean validName =EditorViewModel. this.config.isValidCity.isValid(value);
                EditorViewModel.this.tagValid.setEnabled(!validName);
            }
        });

        this.code.addObserver(new ObservableSource.Observer2() {
            @Override
            public void onChanged(final ObservableSource observableSource, final int eventMask) {
                // Code validity depends on the selected region, so the zip validator is
                // re-selected on every change.
                EditorViewModel.updateCodeValidity(EditorViewModel.this);
            }
        });

        this.note.addObserver(new ObservableSource.Observer2() {
            @Override
            public void onChanged(final ObservableSource observableSource, final int eventMask) {
                String value = (String) ((ObservableValue) observableSource).value;
                // A null note counts as invalid without calling the validator.
                if (value != null) {
                    boolean validName = EditorViewModel.this.config.isValidPhone.isValid(value);
                    EditorViewModel.this.noteValid.setEnabled(!validName);
                } else {
                    EditorViewModel.this.noteValid.setEnabled(true);
                }
            }
        });
    }

    /**
     * Selects the zip validator by the region's code, or by "" when no region is chosen, then sets
     * codeValid from the result.
     */
    public static final void updateCodeValidity(final EditorViewModel viewModel) {
        FieldValidator zipValidator = viewModel.config.isValidZipCode;

        zipValidator.select(viewModel.selectedCategory.value != null ? viewModel.selectedCategory.value.code : "");
        String codeText = viewModel.code.value;
        boolean valid = viewModel.config.isValidZipCode.isValid(codeText);
        viewModel.codeValid.setEnabled(!valid);
    }

    /**
     * Copies the selected address into the fields; each setValue fires that field's observer, so
     * the flags update.
     */
    public final void applyItem() {
        Address item = selectedItem.value;
        if (item != null) {
            query.setValue(item.firstName);
            title.setValue(item.lastName);
            description.setValue(item.street);
            tag.setValue(item.city);
            code.setValue(item.zip);

            List<Region> list = Regions.regions;
            Iterator iterator = list.iterator();
            Object target;

            while (true) {
                if (iterator.hasNext()) {
                    Object element = iterator.next();
                    // Each region's code must be non-null; an unmatched country leaves the region
                    // null.
                    if (((Region) element).code.equals(item.country)) {
                        target = element;
                        break;
                    }
                    continue;
                }

                target = null;
                break;
            }

            selectedCategory.setValue((Region) target);
            note.setValue(item.telephone);
            // updateOptions resets category to "", so the state must be assigned after it, not
            // before.
            updateOptions();
            category.setValue(item.state);
        }

        // Navigation is posted even when no address is selected.
        if (selectedOption.value != null) {
            resultState.setValue(new OneShotEvent<>
                    (new NavigationTarget.CartNavigation(new RewardDetailsDestination(selectedOption.value.rewardId), null, 6)));
        }
    }

    /**
     * Takes the pending redeem; it keeps an existing selection and otherwise prefers a complete
     * shipping address over the profile address.
     */
    public final void loadInitial() {
        selectedOption.setValue(provider.pendingRedeem);

        if (selectedItem.value == null) {
            selectedItem.setValue(AddressValidator.isComplete(repo.shippingAddress) ?
                    repo.shippingAddress : repo.address);
        }
    }

    /**
     * Posts the snackbar event first, then clears the pending redeem and the selected address.
     */
    public final void reset() {
        resultState.setValue(new OneShotEvent<>(new NavigationTarget.ShowSnackbar(2131362610, false)));
        provider.pendingRedeem = null;
        selectedItem.setValue(null);
    }

    /**
     * Always leaves options non-null: no selected region, no matching region, or a region without
     * options all give an empty array.
     */
    public final void updateOptions() {
        category.setValue("");
        Region region = selectedCategory.value;

        Iterator iterator = Regions.regions.iterator();
        Region matched;

        while (true) {
            if (iterator.hasNext()) {
                Region region2 = (Region) iterator.next();
                // A null selected region matches no region.
                if (region2.equals(region)) {
                    matched = region2;
                    break;
                }
            } else {
                matched = null;
                break;
            }
        }

        String[] options = matched == null ? null : matched.options;

        if (options == null)
            this.options.setValue(new String[0]);
        else
            this.options.setValue(options);
    }
}
