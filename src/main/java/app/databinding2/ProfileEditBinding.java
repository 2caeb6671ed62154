/*
 * Binds a form of text fields and two dropdowns to an EditorViewModel in both directions, and
 * turns the model's validity flags into error states on the matching TextInputLayouts. setModel
 * and observed field changes set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears the bits, re-reads only the values whose bits are set, moves its observers
 * onto them and pushes them to the views. User edits flow back through six InverseBindingListeners
 * into the model's ObservableFields. The back, close and save buttons reach onClick through three
 * ClickCallbacks numbered 1 to 3. The included loading, back and close bindings are invalidated,
 * rebound and given the lifecycle owner together with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.AutoCompleteBindingsKt;
import app.binding.IntSelectionCallback;
import app.binding.NavigationBindingsKt;
import app.binding.TextViewExtKt;
import app.binding.TextInputLayoutExtKt;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import app.ui.AddressValidators;
import app.ui.OneShotEvent;
import app.ui.binding2.ClickListenerBinding;
import app.ui.binding2.ImageButtonBinding;
import app.ui.binding2.SelectableBinding;
import app.rewards.EditorViewModel;
import address.regions.Address;
import address.regions.Country;
import com.galdatec.hatch.R;
import strings.StringUtils;
import callback.ClickCallback;
import textbindings.TextBinder;
import app.ui.NavigationTarget;

/**
 * Implements ClickHandler so that each ClickCallback built with this binding routes its click back
 * to onClick along with its own id.
 */
public final class ProfileEditBinding extends SearchFormBinding implements ClickCallback.ClickHandler {

    /**
     * Describes which binding slots are filled by included layouts, so mapBindings can create
     * their nested bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have no binding tag and are found by resource id, each mapped to its slot in the
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Id 1 is set on backButton, id 2 on closeButton and id 3 on saveButton, and this wiring
     * happens only on a full refresh.
     */
    public final ClickCallback mCallback1;
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback3;
    /**
     * Each watcher copies one view's text into one model field: primaryInput to tag,
     * secondaryDropdown to description, emailInput to note, phoneInput to query, addressInput to
     * title and secondaryInput to code.
     */
    public final InverseBindingListener primaryTextWatcher;
    public final InverseBindingListener secondaryTextWatcher;
    public final InverseBindingListener emailTextWatcher;
    public final InverseBindingListener phoneTextWatcher;
    public final InverseBindingListener addressTextWatcher;
    public final InverseBindingListener notesTextWatcher;
    /**
     * Bits 0-17 match the local field ids handled in onFieldChange. Bit 18 (0x40000) means the
     * model was replaced and bit 19 (0x80000) means a full refresh. Access to this field is
     * guarded by synchronized (this).
     */
    public long mDirtyFlags;
    public final TextInputLayout tilesLayout;
    public final SelectableBinding loadingIndicator;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final Button saveButton;
    public final ClickListenerBinding backButton;
    public final ImageButtonBinding closeButton;
    public final TextInputLayout phoneLayout;
    public final TextInputEditText phoneInput;
    public final TextInputLayout addressLayout;
    public final TextInputEditText addressInput;
    public final TextInputLayout notesLayout;

    /** The street field, under the name that the address lookup (AddressListCollector) uses. */
    public AutoCompleteTextView getEditProfileAddress() {
        // This dropdown is bound two-way to model.description, which the save check tests with the
        // address-line-1 validator.
        return secondaryDropdown;
    }

    /** The back and close buttons' row and the scrolled form, which take the window insets. */
    public ConstraintLayout getHeaderLayout() {
        return rootLayout;
    }

    public View getScrollContainer() {
        // Looked up by id on every call rather than kept in a field.
        return getRoot().findViewById(R.id.scroll_container);
    }

    public ProfileEditBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the view tree and fills a 23-slot array, finding views by their
        // binding tags, by sIncludes and by sViewsWithIds. The private constructor then reads
        // views out of that array by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ProfileEditBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0 is the root CoordinatorLayout. The eight views passed here are kept as fields of
        // the base type and are used below under their base names.
        super(bindingComponent, root,
                (TextInputEditText) bindings[9], (AutoCompleteTextView) bindings[15], (AutoCompleteTextView) bindings[7], (ConstraintLayout) bindings[2],
                (TextInputEditText) bindings[13], (CoordinatorLayout) bindings[0], (LinearLayout) bindings[22], (AutoCompleteTextView) bindings[11]);

        // Every bit stays set until invalidateAll at the end of the constructor replaces the flags
        // with the full-refresh bit alone.
        this.mDirtyFlags = -1;
        this.primaryTextWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextBinder.getText(ProfileEditBinding.this.primaryInput);
                // The model is read when the change happens, not when the watcher is built. A
                // watcher wired once therefore keeps writing into whatever model setModel
                // installed last. With no model, or a null field, the edit is dropped.
                EditorViewModel resultEditor = ProfileEditBinding.this.model;
                if (resultEditor != null) {
                    ObservableField<String> tag = resultEditor.tag;
                    if (tag != null) {
                        tag.set(text);
                    }
                }
            }
        };
        this.secondaryTextWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextBinder.getText(ProfileEditBinding.this.secondaryDropdown);
                EditorViewModel resultEditor = ProfileEditBinding.this.model;
                if (resultEditor != null) {
                    ObservableField<String> description = resultEditor.description;
                    if (description != null) {
                        description.set(text);
                    }
                }
            }
        };
        this.emailTextWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextBinder.getText(ProfileEditBinding.this.emailInput);
                EditorViewModel resultEditor = ProfileEditBinding.this.model;
                if (resultEditor != null) {
                    ObservableField<String> note = resultEditor.note;
                    if (note != null) {
                        note.set(text);
                    }
                }
            }
        };
        this.phoneTextWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextBinder.getText(ProfileEditBinding.this.phoneInput);
                EditorViewModel resultEditor = ProfileEditBinding.this.model;
                if (resultEditor != null) {
                    ObservableField<String> query = resultEditor.query;
                    if (query != null) {
                        query.set(text);
                    }
                }
            }
        };
        this.addressTextWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextBinder.getText(ProfileEditBinding.this.addressInput);
                EditorViewModel resultEditor = ProfileEditBinding.this.model;
                if (resultEditor != null) {
                    ObservableField<String> title = resultEditor.title;
                    if (title != null) {
                        title.set(text);
                    }
                }
            }
        };
        this.notesTextWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextBinder.getText(ProfileEditBinding.this.secondaryInput);
                EditorViewModel resultEditor = ProfileEditBinding.this.model;
                if (resultEditor != null) {
                    ObservableField<String> code = resultEditor.code;
                    if (code != null) {
                        code.set(text);
                    }
                }
            }
        };
        // mapBindings found these views through their binding tags. Each tag is cleared once the
        // view is captured.
        this.primaryInput.setTag((Object) null);
        this.primaryDropdown.setTag((Object) null);
        this.secondaryDropdown.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        ((ConstraintLayout) bindings[1]).setTag((Object) null);
        this.tilesLayout = (TextInputLayout) bindings[10];
        this.tilesLayout.setTag((Object) null);
        this.loadingIndicator = (SelectableBinding) bindings[21];
        // setContainedBinding makes the included binding's rebind requests go through this
        // binding, so both are executed in the same pass.
        if (this.loadingIndicator != null) {
            setContainedBinding(this.loadingIndicator);
        }
        this.passwordLayout = (TextInputLayout) bindings[12];
        this.passwordLayout.setTag((Object) null);
        this.nameLayout = (TextInputLayout) bindings[14];
        this.nameLayout.setTag((Object) null);
        this.emailLayout = (TextInputLayout) bindings[16];
        this.emailLayout.setTag((Object) null);
        this.emailInput = (TextInputEditText) bindings[17];
        this.emailInput.setTag((Object) null);
        this.saveButton = (Button) bindings[18];
        this.saveButton.setTag((Object) null);
        this.backButton = (ClickListenerBinding) bindings[19];
        if (this.backButton != null) {
            setContainedBinding(this.backButton);
        }
        this.closeButton = (ImageButtonBinding) bindings[20];
        if (this.closeButton != null) {
            setContainedBinding(this.closeButton);
        }
        this.phoneLayout = (TextInputLayout) bindings[3];
        this.phoneLayout.setTag((Object) null);
        this.phoneInput = (TextInputEditText) bindings[4];
        this.phoneInput.setTag((Object) null);
        this.addressLayout = (TextInputLayout) bindings[5];
        this.addressLayout.setTag((Object) null);
        this.addressInput = (TextInputEditText) bindings[6];
        this.addressInput.setTag((Object) null);
        this.notesLayout = (TextInputLayout) bindings[8];
        this.notesLayout.setTag((Object) null);
        this.secondaryInput.setTag((Object) null);
        this.coordinatorLayout.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        // Marks the root view with this binding so that DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        // Each callback carries the id that onClick switches on.
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback3 = new ClickCallback(this, 3);
        // The first pass therefore runs with bit 19 set, and only a pass with that bit wires the
        // text watchers and click listeners.
        invalidateAll();
    }

    static {
        String[] loadingLayouts;
        // The 23 slots match the count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        loadingLayouts = new String[]{"layout_loading"};
        // The view in slot 1 hosts layout_loading, whose binding goes into slot 21.
        sIncludes.setIncludes(1, loadingLayouts, new int[]{21}, new int[]{R.layout.layout_loading});

        String[] backAndCloseLayouts = new String[]{"layout_back_button", "layout_close_button"};
        // The view in slot 2 hosts the back and close layouts, whose bindings go into slots 19 and
        // 20.
        sIncludes.setIncludes(2, backAndCloseLayouts, new int[]{19, 20}, new int[]{R.layout.layout_back_button, R.layout.layout_close_button});

        sViewsWithIds = new SparseIntArray();
        // button_holder carries no binding tag, so it is found by id and stored in slot 22, which
        // is the LinearLayout handed to the base constructor.
        sViewsWithIds.put(R.id.button_holder, 22);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 524288 is bit 19 alone. Every mask in executeBindings includes that bit, so the next
            // pass re-reads and re-applies all values and also rewires the listeners.
            this.mDirtyFlags = 524288;
        }
        this.backButton.invalidateAll();
        this.closeButton.invalidateAll();
        this.loadingIndicator.invalidateAll();
        // The included bindings are invalidated first, so their work is pending when this
        // binding's pass runs executeBindingsOn for each of them.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including bits added while a previous pass was running, counts as
            // pending. The included bindings are only asked when this binding itself has nothing
            // pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.backButton.hasPendingBindings()) {
            return true;
        }
        if (this.closeButton.hasPendingBindings()) {
            return true;
        }
        if (this.loadingIndicator.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 16 is the id of the "model" variable
        if (16 == variableId) {
            setModel((EditorViewModel) value);
            return true;
        }
        // Returning false tells the caller that this layout declares no variable with that id.
        return false;
    }

    @Override
    public final void setModel(EditorViewModel model) {
        // The field is written outside the lock. Only the dirty bit is set under it.
        this.model = model;
        synchronized (this) {
            // Bit 18 appears in every executeBindings mask except the watcher-wiring one
            // (0x80000). A new model therefore has all its values re-read and all registrations
            // moved to its fields, while the listeners, which read this.model at call time, are
            // left as they are.
            this.mDirtyFlags |= 262144;
        }
        // Notifies anyone observing this binding's own model property, separately from the rebind
        // request that follows.
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData registrations such as the navigation event in slot 7 are only observed once a
        // lifecycle owner is set. The included bindings are given the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.backButton.setLifecycleOwner(lifecycleOwner);
        this.closeButton.setLifecycleOwner(lifecycleOwner);
        this.loadingIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration or
        // updateLiveDataRegistration. Each handler sets bit 1 << slot, and returning true makes
        // the base class request a rebind. Slots outside 0 to 17 return false.
        switch (localFieldId) {
            case 0: {
                return onChangeTitleValidLive((ObservableBoolean) object, fieldId);
            }

            case 1: {
                return onChangeNoteValidLive((ObservableBoolean) object, fieldId);
            }

            case 2: {
                return onChangeModelDescription((ObservableField) object, fieldId);
            }

            case 3: {
                return onChangeModelCategory((ObservableField) object, fieldId);
            }

            case 4: {
                return onChangeQueryValidLive((ObservableBoolean) object, fieldId);
            }

            case 5: {
                return onChangeModelNote((ObservableField) object, fieldId);
            }

            case 6: {
                return onChangeCategoryValidLive((ObservableBoolean) object, fieldId);
            }

            case 7: {
                return onChangeModelNavigationEvent((androidx.lifecycle.MutableLiveData) object, fieldId);
            }

            case 8: {
                return onChangeLoadingFlagLive((ObservableBoolean) object, fieldId);
            }

            case 9: {
                return onChangeModelCode((ObservableField) object, fieldId);
            }

            case 10: {
                return onChangeModelOptions((ObservableField) object, fieldId);
            }

            case 11: {
                return onChangeModelTitle((ObservableField) object, fieldId);
            }

            case 12: {
                return onChangeModelQuery((ObservableField) object, fieldId);
            }

            case 13: {
                return onChangeModelSelectedCategory((ObservableField) object, fieldId);
            }

            case 14: {
                return onChangeTagValidLive((ObservableBoolean) object, fieldId);
            }

            case 15: {
                return onChangeSelectedCategoryValidLive((ObservableBoolean) object, fieldId);
            }

            case 16: {
                return onChangeModelTag((ObservableField) object, fieldId);
            }

            case 17: {
                return onChangeCodeValidLive((ObservableBoolean) object, fieldId);
            }

        }
        return false;
    }

    public boolean onChangeTitleValidLive(ObservableBoolean flag, int fieldId) {
        // fieldId 0 signals a change to the whole object, which is what ObservableField.set and
        // ObservableBoolean.set send. Changes to single properties are ignored and cause no
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0 (value 1) is tested by the mask 0xc0001, which re-reads titleValid and updates
            // the error state of addressLayout.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public boolean onChangeNoteValidLive(ObservableBoolean flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public boolean onChangeModelDescription(ObservableField<String> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 (value 4) refreshes the secondaryDropdown text and is one of the eight bits
            // behind the save button's enabled state.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public boolean onChangeModelCategory(ObservableField<String> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public boolean onChangeQueryValidLive(ObservableBoolean flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    public boolean onChangeModelNote(ObservableField<String> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    public boolean onChangeCategoryValidLive(ObservableBoolean flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    public boolean onChangeModelNavigationEvent(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 7 (value 128) makes the next pass read the navigation LiveData again and hand
            // its current event to navigateFromView.
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    public boolean onChangeLoadingFlagLive(ObservableBoolean flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 (value 256) drives the loading include's visibility through the mask 0xc0100.
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    public boolean onChangeModelCode(ObservableField<String> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    public boolean onChangeModelOptions(ObservableField<String[]> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 10 (value 1024) re-reads the options array and rebinds it, together with
            // optionListener, into tertiaryDropdown.
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    public boolean onChangeModelTitle(ObservableField<String> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    public boolean onChangeModelQuery(ObservableField<String> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    public boolean onChangeModelSelectedCategory(ObservableField<Country> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 13 (value 8192) re-derives the region's name and code and also feeds the save
            // check, which requires a region.
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    public boolean onChangeTagValidLive(ObservableBoolean flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    public boolean onChangeSelectedCategoryValidLive(ObservableBoolean flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    public boolean onChangeModelTag(ObservableField<String> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 (value 65536) refreshes primaryInput through 0xd0000 and the save button
            // through 0xd3a2c.
            this.mDirtyFlags |= 65536;
        }
        return true;
    }

    public boolean onChangeCodeValidLive(ObservableBoolean flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 17 (value 131072, 0x20000) is the only field bit in 0xe0000, which re-reads
            // codeValid for passwordLayout.
            this.mDirtyFlags |= 131072;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are snapshotted and cleared under the lock. Changes that arrive while the
            // views are being updated set fresh bits and cause another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EditorViewModel viewModel = this.model;
        boolean noteValid;
        String tag;
        String regionCode;
        String regionName;
        int loadingVisibility;
        boolean codeValid;
        boolean titleValid;
        boolean formValid;
        String code;
        String title;
        String description;
        OneShotEvent<NavigationTarget> navigationEvent;
        String category;
        IntSelectionCallback categoryCallback;
        String[] categoryOptions;
        boolean tagValid;
        String[] regionNames;
        String note;
        boolean selectedCategoryValid;
        boolean queryValid;
        IntSelectionCallback regionCallback;
        boolean categoryValid;
        String query;
        // 0xfffff covers bits 0 to 19. When none of them is set, the else branch fills in
        // defaults, and no view update below runs, because every later mask lies inside this
        // range.
        if ((0xfffffL & dirtyFlags) != 0L) {
            // The false default used when titleValid is not re-read is never applied. The
            // addressLayout update at the end uses the same mask 0xc0001.
            if ((dirtyFlags & 0xc0001L) != 0L) {
                ObservableBoolean titleValidFlag;
                if (viewModel != null) {
                    titleValidFlag = viewModel.titleValid;
                } else {
                    titleValidFlag = null;
                }
                // Replaces the listener held in slot 0 with one on the current model's flag, or
                // drops it when there is no model or no flag.
                updateRegistration(0, titleValidFlag);
                if (titleValidFlag != null) {
                    titleValid = titleValidFlag.get();
                } else {
                    titleValid = false;
                }
            } else {
                titleValid = false;
            }
            // These two are plain fields, not observables. They are picked up only on a model swap
            // or a full refresh, so reassigning them later shows nothing until one of those
            // happens.
            if ((dirtyFlags & 0xc0000L) != 0L && viewModel != null) {
                regionCallback = viewModel.categoryListener;
                regionNames = viewModel.optionLabels;
            } else {
                regionCallback = null;
                regionNames = null;
            }
            if ((dirtyFlags & 0xc0002L) != 0L) {
                ObservableBoolean noteValidFlag;
                if (viewModel != null) {
                    noteValidFlag = viewModel.noteValid;
                } else {
                    noteValidFlag = null;
                }
                updateRegistration(1, noteValidFlag);
                if (noteValidFlag != null) {
                    noteValid = noteValidFlag.get();
                } else {
                    noteValid = false;
                }
            } else {
                noteValid = false;
            }
            // 0xd3a2c is bits 2, 3, 5, 9, 11, 12, 13 and 16 (description, category, note, code,
            // title, query, selectedCategory, tag) plus 18 and 19. A change in any one of the
            // eight fields re-reads all eight, because each one can change the save button's
            // state.
            if ((dirtyFlags & 0xd3a2cL) != 0L) {
                formValid = true;
                ObservableField descriptionValue;
                ObservableField categoryValue;
                ObservableField noteValue;
                ObservableField codeValue;
                ObservableField titleValue;
                ObservableField queryValue;
                ObservableField selectedCategoryValue;
                ObservableField tagValue;
                if (viewModel != null) {
                    descriptionValue = viewModel.description;
                    categoryValue = viewModel.category;
                    noteValue = viewModel.note;
                    codeValue = viewModel.code;
                    titleValue = viewModel.title;
                    queryValue = viewModel.query;
                    selectedCategoryValue = viewModel.selectedCategory;
                    tagValue = viewModel.tag;
                } else {
                    descriptionValue = null;
                    categoryValue = null;
                    noteValue = null;
                    codeValue = null;
                    titleValue = null;
                    queryValue = null;
                    selectedCategoryValue = null;
                    tagValue = null;
                }
                // The registration slots here are the same bit positions the mask tests, so an
                // edit to any of these fields comes back as one of those bits.
                updateRegistration(2, descriptionValue);
                updateRegistration(3, categoryValue);
                updateRegistration(5, noteValue);
                updateRegistration(9, codeValue);
                updateRegistration(11, titleValue);
                updateRegistration(12, queryValue);
                updateRegistration(13, selectedCategoryValue);
                updateRegistration(16, tagValue);
                if (descriptionValue != null) {
                    description = (String) descriptionValue.get();
                } else {
                    description = null;
                }
                if (categoryValue != null) {
                    category = (String) categoryValue.get();
                } else {
                    category = null;
                }
                if (noteValue != null) {
                    note = (String) noteValue.get();
                } else {
                    note = null;
                }
                if (codeValue != null) {
                    code = (String) codeValue.get();
                } else {
                    code = null;
                }
                if (titleValue != null) {
                    title = (String) titleValue.get();
                } else {
                    title = null;
                }
                if (queryValue != null) {
                    query = (String) queryValue.get();
                } else {
                    query = null;
                }
                Country region;
                if (selectedCategoryValue != null) {
                    region = (Country) selectedCategoryValue.get();
                } else {
                    region = null;
                }
                if (tagValue != null) {
                    tag = (String) tagValue.get();
                } else {
                    tag = null;
                }
                // The region is read for the save check whenever this block runs. Its name and
                // code, however, are derived only when bit 13 or a model bit is set, which is the
                // same mask that applies them to the views.
                if ((dirtyFlags & 0xc2000L) != 0L && region != null) {
                    regionCode = region.getCode();
                    regionName = region.getName();
                } else {
                    regionCode = null;
                    regionName = null;
                }
                // The save button is enabled only when every field passes its validator
                if (viewModel != null) {
                    AddressValidators validators = viewModel.config;
                    // Example: all validators pass, but note is null. The final clause is then
                    // true, formValid becomes false and the save button is disabled. A category of
                    // "" fails through StringUtils.isEmpty, and a null category or a null region
                    // fails directly.
                    if (!validators.isValidName().isValid(query) || !validators.isValidName().isValid(title)
                            || !validators.isValidAddressLine1().isValid(description) || !validators.isValidCity().isValid(tag)
                            || (category != null ? StringUtils.isEmpty(category) : true)
                            || !validators.isValidZipCode().isValid(code) || region == null
                            || (note != null ? !validators.isValidPhone().isValid(note) : true)) {
                        formValid = false;
                    }
                } else {
                    // With no model, nothing can be saved, so the button is disabled.
                    formValid = false;
                }
            } else {
                // These placeholders never reach a view. Every view that uses them is updated only
                // under a mask that would have sent control down the branch above.
                description = null;
                category = null;
                note = null;
                code = null;
                title = null;
                query = null;
                tag = null;
                regionCode = null;
                regionName = null;
                formValid = false;
            }
            if ((dirtyFlags & 0xc0010L) != 0L) {
                ObservableBoolean queryValidFlag;
                if (viewModel != null) {
                    queryValidFlag = viewModel.queryValid;
                } else {
                    queryValidFlag = null;
                }
                updateRegistration(4, queryValidFlag);
                if (queryValidFlag != null) {
                    queryValid = queryValidFlag.get();
                } else {
                    queryValid = false;
                }
            } else {
                queryValid = false;
            }
            if ((dirtyFlags & 0xc0040L) != 0L) {
                ObservableBoolean categoryValidFlag;
                if (viewModel != null) {
                    categoryValidFlag = viewModel.categoryValid;
                } else {
                    categoryValidFlag = null;
                }
                updateRegistration(6, categoryValidFlag);
                if (categoryValidFlag != null) {
                    categoryValid = categoryValidFlag.get();
                } else {
                    categoryValid = false;
                }
            } else {
                categoryValid = false;
            }
            if ((dirtyFlags & 0xc0080L) != 0L) {
                androidx.lifecycle.MutableLiveData<OneShotEvent<NavigationTarget>> navigationLiveData;
                if (viewModel != null) {
                    navigationLiveData = viewModel.resultState;
                } else {
                    navigationLiveData = null;
                }
                // This is a LiveData, so it goes through updateLiveDataRegistration, which
                // observes only once setLifecycleOwner has provided an owner.
                updateLiveDataRegistration(7, navigationLiveData);
                if (navigationLiveData != null) {
                    navigationEvent = navigationLiveData.getValue();
                } else {
                    navigationEvent = null;
                }
            } else {
                navigationEvent = null;
            }
            long loadingDirtyFlags = dirtyFlags & 0xc0100L;
            if (loadingDirtyFlags != 0L) {
                ObservableBoolean loadingFlag;
                if (viewModel != null) {
                    loadingFlag = viewModel.loadingFlag;
                } else {
                    loadingFlag = null;
                }
                updateRegistration(8, loadingFlag);
                boolean loading;
                if (loadingFlag != null) {
                    loading = loadingFlag.get();
                } else {
                    loading = false;
                }
                if (loadingDirtyFlags != 0L) {
                    dirtyFlags |= loading ? 2097152L : 1048576L;
                }
                // Example: when loadingFlag.get() is true the include is shown, and when it is
                // false or the flag is missing the include is GONE rather than INVISIBLE, so it
                // takes no space.
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                // This value is never applied. setVisibility runs under the same mask 0xc0100.
                loadingVisibility = 0;
            }
            if ((dirtyFlags & 0xc0400L) != 0L) {
                ObservableField categoryOptionsValue;
                if (viewModel != null) {
                    // optionListener is a plain field, but it is read again together with the
                    // options array whenever bit 10 is set.
                    categoryCallback = viewModel.optionListener;
                    categoryOptionsValue = viewModel.options;
                } else {
                    categoryOptionsValue = null;
                    categoryCallback = null;
                }
                updateRegistration(10, categoryOptionsValue);
                if (categoryOptionsValue != null) {
                    categoryOptions = (String[]) categoryOptionsValue.get();
                } else {
                    categoryOptions = null;
                }
            } else {
                categoryOptions = null;
                categoryCallback = null;
            }
            if ((dirtyFlags & 0xc4000L) != 0L) {
                ObservableBoolean tagValidFlag;
                if (viewModel != null) {
                    tagValidFlag = viewModel.tagValid;
                } else {
                    tagValidFlag = null;
                }
                updateRegistration(14, tagValidFlag);
                if (tagValidFlag != null) {
                    tagValid = tagValidFlag.get();
                } else {
                    tagValid = false;
                }
            } else {
                tagValid = false;
            }
            if ((dirtyFlags & 0xc8000L) != 0L) {
                ObservableBoolean selectedCategoryValidFlag;
                if (viewModel != null) {
                    selectedCategoryValidFlag = viewModel.selectedCategoryValid;
                } else {
                    selectedCategoryValidFlag = null;
                }
                updateRegistration(15, selectedCategoryValidFlag);
                if (selectedCategoryValidFlag != null) {
                    selectedCategoryValid = selectedCategoryValidFlag.get();
                } else {
                    selectedCategoryValid = false;
                }
            } else {
                selectedCategoryValid = false;
            }
            // 0xe0000 is bit 17 plus the two model bits.
            if ((dirtyFlags & 0xe0000L) != 0L) {
                ObservableBoolean codeValidFlag;
                if (viewModel != null) {
                    codeValidFlag = viewModel.codeValid;
                } else {
                    codeValidFlag = null;
                }
                updateRegistration(17, codeValidFlag);
                if (codeValidFlag != null) {
                    codeValid = codeValidFlag.get();
                } else {
                    codeValid = false;
                }
            } else {
                codeValid = false;
            }
        } else {
            // Defaults for a pass in which bits 0 to 19 are all clear. No view is touched in that
            // case, and only the included bindings are run.
            codeValid = false;
            regionCallback = null;
            description = null;
            categoryValid = false;
            selectedCategoryValid = false;
            formValid = false;
            queryValid = false;
            noteValid = false;
            query = null;
            note = null;
            regionNames = null;
            loadingVisibility = 0;
            tag = null;
            regionCode = null;
            regionName = null;
            tagValid = false;
            titleValid = false;
            title = null;
            code = null;
            navigationEvent = null;
            category = null;
            categoryOptions = null;
            categoryCallback = null;
        }
        if ((dirtyFlags & 0xd0000L) != 0L) {
            // 0xd0000 is bit 16 (tag) plus the two model bits, so primaryInput shows model.tag.
            TextBinder.setText(this.primaryInput, tag);
        }
        if ((dirtyFlags & 0x80000L) != 0L) {
            // Only a full refresh (bit 19) reaches this block, so the watchers and click listeners
            // are attached once rather than on every model swap.
            TextBinder.setTextWatcher(this.primaryInput, this.primaryTextWatcher);
            TextBinder.setTextWatcher(this.secondaryDropdown, this.secondaryTextWatcher);
            TextBinder.setTextWatcher(this.emailInput, this.emailTextWatcher);
            this.saveButton.setOnClickListener(this.mCallback3);
            this.backButton.setListener(this.mCallback1);
            this.closeButton.setListener(this.mCallback2);
            TextBinder.setTextWatcher(this.phoneInput, this.phoneTextWatcher);
            TextBinder.setTextWatcher(this.addressInput, this.addressTextWatcher);
            TextBinder.setTextWatcher(this.secondaryInput, this.notesTextWatcher);
        }
        if ((dirtyFlags & 0xc2000L) != 0L) {
            // primaryDropdown shows the selected region's name. setNumericInputType is given the
            // region's code for the code field, and both are updated on the same bit.
            TextBinder.setText(this.primaryDropdown, regionName);
            TextViewExtKt.setNumericInputType(this.secondaryInput, regionCode);
        }
        if ((dirtyFlags & 0xc0000L) != 0L) {
            // The region options and their selection callback are only rebound on a model swap or
            // a full refresh.
            AutoCompleteBindingsKt.bindDropdownArray(this.primaryDropdown, regionNames, regionCallback);
        }
        if ((dirtyFlags & 0xc0004L) != 0L) {
            TextBinder.setText(this.secondaryDropdown, description);
        }
        if ((dirtyFlags & 0xc0040L) != 0L) {
            TextInputLayoutExtKt.setInvalidState(this.tilesLayout, categoryValid);
        }
        if ((dirtyFlags & 0xc0100L) != 0L) {
            // The include's root view is shown or hidden, not the include's own content.
            this.loadingIndicator.getRoot().setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xe0000L) != 0L) {
            TextInputLayoutExtKt.setInvalidState(this.passwordLayout, codeValid);
        }
        if ((dirtyFlags & 0xc8000L) != 0L) {
            TextInputLayoutExtKt.setInvalidState(this.nameLayout, selectedCategoryValid);
        }
        if ((dirtyFlags & 0xc0002L) != 0L) {
            TextInputLayoutExtKt.setInvalidState(this.emailLayout, noteValid);
        }
        if ((dirtyFlags & 0xc0020L) != 0L) {
            TextBinder.setText(this.emailInput, note);
        }
        if ((dirtyFlags & 0xd3a2cL) != 0L) {
            // Uses the same mask as the formValid computation, so the button's state is only
            // written on a pass where it was recomputed.
            this.saveButton.setEnabled(formValid);
        }
        if ((dirtyFlags & 0xc0010L) != 0L) {
            TextInputLayoutExtKt.setInvalidState(this.phoneLayout, queryValid);
        }
        if ((dirtyFlags & 0xc1000L) != 0L) {
            TextBinder.setText(this.phoneInput, query);
        }
        if ((dirtyFlags & 0xc0001L) != 0L) {
            TextInputLayoutExtKt.setInvalidState(this.addressLayout, titleValid);
        }
        if ((dirtyFlags & 0xc0800L) != 0L) {
            TextBinder.setText(this.addressInput, title);
        }
        if ((dirtyFlags & 0xc4000L) != 0L) {
            TextInputLayoutExtKt.setInvalidState(this.notesLayout, tagValid);
        }
        if ((dirtyFlags & 0xc0200L) != 0L) {
            TextBinder.setText(this.secondaryInput, code);
        }
        if ((dirtyFlags & 0xc0080L) != 0L) {
            // The current event is handed on again after every model swap or full refresh as well
            // as after each new value.
            NavigationBindingsKt.navigateFromView(this.coordinatorLayout, navigationEvent);
        }
        if ((dirtyFlags & 0xc0008L) != 0L) {
            // The state dropdown has no text watcher. Its category only changes through
            // model.category or the onCategorySelected callback.
            TextBinder.setText(this.tertiaryDropdown, category);
        }
        if ((dirtyFlags & 0xc0400L) != 0L) {
            AutoCompleteBindingsKt.bindDropdownArray(this.tertiaryDropdown, categoryOptions, categoryCallback);
        }
        // The included bindings run after this binding's views, so the listeners set on backButton
        // and closeButton just above are part of the same pass.
        executeBindingsOn(this.backButton);
        executeBindingsOn(this.closeButton);
        executeBindingsOn(this.loadingIndicator);
    }

    @Override
    public final void onClick(View view, int i) {
        // i is the id given to the ClickCallback: 1 for back, 2 for close, 3 for save.
        switch (i) {
            case 1: {
                EditorViewModel viewModel = this.model;
                if (viewModel != null) {
                    // Back only posts the navigation event and saves nothing. With no model, the
                    // click does nothing.
                    viewModel.resultState.setValue(new OneShotEvent<>(NavigationTarget.EmptyMediaItem.INSTANCE));
                }
                break;

            }
            case 2: {
                EditorViewModel viewModel = this.model;
                if (viewModel != null) {
                    // Close only calls resetValidation and posts no navigation.
                    viewModel.resetValidation();
                }
                break;

            }
            case 3: {
                EditorViewModel viewModel = this.model;
                if (viewModel != null) {

                    // The address is built from the model's current field values at click time,
                    // not from the copies bound in the last pass. With no selected region the
                    // region code stays null.
                    String regionCode = null;
                    Country region = viewModel.selectedCategory.get();
                    if (region != null) {
                        regionCode = region.getCode();
                    }
                    Address address = new Address(
                            viewModel.query.get(),
                            viewModel.title.get(),
                            viewModel.description.get(),
                            viewModel.tag.get(),
                            viewModel.category.get(),
                            viewModel.code.get(),
                            regionCode,
                            null,
                            viewModel.note.get(),
                            null
                    );

                    // selectedItem is set before resultState is posted, so the address is already
                    // stored when the navigation event is delivered.
                    viewModel.selectedItem.set(address);
                    viewModel.resultState.setValue(new OneShotEvent<>(NavigationTarget.EmptyMediaItem.INSTANCE));
                }
                break;

            }

        }

    }

}
