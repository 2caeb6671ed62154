/*
 * Binds a ProductFavoritesViewModel to a swipe-refresh list screen with a title and two included
 * sections. Three ObservableBoolean flags on the model set the visibility of the switch section,
 * the title text and the list section. A navigationEvents LiveData is passed to
 * navigateInActivity() on the container. Each source sets its own bit in dirtyFlags through
 * onFieldChange(), setViewModel() sets 0x40 and invalidateAll() sets 0x80. executeBindings() takes
 * the bits, rewrites only the views whose mask they hit, then runs both included bindings, to
 * which the lifecycle owner and invalidation are also forwarded.
 */
package app.binding3;

import app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.NavigationBindingsKt;
import app.feed.refresh.ProductFavoritesViewModel;
import app.ui.OneShotEvent;
import app.ui.NavigationTarget;

public final class RefreshListBindingImpl extends RefreshListBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots, one per mapped view; the two included layouts sit under view 0 at indexes 2
        // and 3 and come back from mapBindings() as bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        String[] includeLayouts = new String[]{"layout_find_items_local_banner",
            "layout_share_favorite_items_banner"};
        int[] includeIds = new int[]{2, 3};
        int[] layoutNames = new int[]{R.layout.layout_find_items_local_banner, R.layout.layout_share_favorite_items_banner};
        sIncludes.setIncludes(0, includeLayouts, includeIds, layoutNames);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout_pdp_title, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
    }

    public final ConstraintLayout containerLayout;

    /**
     * Bits: 0x1 switchFlag, 0x2 listFlag, 0x4 list section, 0x8 switch section, 0x10 titleFlag,
     * 0x20 navigationEvents, 0x40 new view model, 0x80 full refresh.
     */
    public long dirtyFlags;

    public RefreshListBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and shared between the super constructor and this one.
    private RefreshListBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (SwitchBinding) bindings[2],
            (TextView) bindings[1],
            (ImageButtonMaterialBinding) bindings[3],
            (SwipeRefreshLayout) bindings[4],
            (RecyclerView) bindings[5]);
        // All ones only until the invalidateAll() at the end of the constructor replaces it with
        // 0x80.
        this.dirtyFlags = -1;
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding.
        if (this.switchSection != null) {
            setContainedBinding(this.switchSection);
        }
        this.titleText.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        if (this.listSection != null) {
            setContainedBinding(this.listSection);
        }
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            this.setViewModel((ProductFavoritesViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setViewModel(ProductFavoritesViewModel viewModel) {
        // Bit 0x40 is in 0xc1, 0xc2, 0xd0 and 0xe0, so a new model re-reads every flag and the
        // navigation event and registers them against the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }

        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long prevDirtyFlags = 0;
        synchronized (this) {
            prevDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int titleFlagEnabled;
        int listFlagEnabled;
        int switchFlagEnabled;
        OneShotEvent<NavigationTarget> eventsLiveProperty = null;

        // 0xf3 is every bit except the two section bits 0x4 and 0x8.
        if (((prevDirtyFlags & 0xf3L) != 0)) {
            androidx.databinding.ObservableBoolean titleFlagFlag = null;
            androidx.databinding.ObservableBoolean listFlagFlag = null;
            androidx.databinding.ObservableBoolean switchFlagFlag;
            MutableLiveData<OneShotEvent<NavigationTarget>> eventsLiveDataProperty = null;

            // 0xc1 means switchFlag, a new view model or a full refresh.
            if ((prevDirtyFlags & 0xc1L) != 0) {


                ProductFavoritesViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    switchFlagFlag = viewModel.switchFlag;
                } else {
                    switchFlagFlag = null;
                }
                // Registered as local field 0, so a later change of switchFlag reaches
                // onFieldChange() case 0 and sets 0x1.
                this.updateRegistration(0, switchFlagFlag);

                boolean switchFlagFlagEnabled = false;
                if (switchFlagFlag != null) {
                    switchFlagFlagEnabled = switchFlagFlag.get();
                }

                // These bits go only into the local snapshot, recording which way the flag went,
                // and are gone when the method returns.
                if ((prevDirtyFlags & 0xc1L) != 0) {
                    if (switchFlagFlagEnabled) {
                        prevDirtyFlags |= 0x2000L;
                    } else {
                        prevDirtyFlags |= 0x1000L;
                    }
                }
                // A true flag gives 0 (View.VISIBLE) and a false or missing flag gives 8
                // (View.GONE); with a null view model all three views are hidden.
                switchFlagEnabled = switchFlagFlagEnabled ? 0 : 8;
            } else {
                // This 0 is never applied, because the write below uses the same 0xc1 mask.
                switchFlagEnabled = 0;
            }

            if (((prevDirtyFlags & 0xc2L) != 0)) {


                ProductFavoritesViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    listFlagFlag = viewModel.listFlag;
                }
                this.updateRegistration(1, listFlagFlag);

                boolean listFlagEnabled2 = false;
                if (listFlagFlag != null) {
                    listFlagEnabled2 = listFlagFlag.get();
                }

                if ((prevDirtyFlags & 0xc2L) != 0) {
                    if (listFlagEnabled2) {
                        prevDirtyFlags |= 0x800L;
                    } else {
                        prevDirtyFlags |= 0x400L;
                    }
                }

                listFlagEnabled = listFlagEnabled2 ? 0 : 8;
            } else {
                listFlagEnabled = 0;
            }


            // Example: titleFlag turns false, and onFieldChange(4, …, 0) sets 0x10. 0x10 passes
            // 0xf3 and 0xd0 but not 0xc1, 0xc2 or 0xe0, so only titleText changes, to 8.
            if ((prevDirtyFlags & 0xd0L) != 0) {

                ProductFavoritesViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    titleFlagFlag = viewModel.titleFlag;
                }

                this.updateRegistration(4, titleFlagFlag);

                boolean titleFlagFlagEnabled = false;
                if (titleFlagFlag != null) {
                    titleFlagFlagEnabled = titleFlagFlag.get();
                }

                if ((prevDirtyFlags & 0xd0L) != 0) {

                    if (titleFlagFlagEnabled) {
                        prevDirtyFlags |= 0x200L;
                    } else {
                        prevDirtyFlags |= 0x100L;
                    }
                }

                titleFlagEnabled = titleFlagFlagEnabled ? 0 : 8;
            } else {
                titleFlagEnabled = 0;
            }

            // 0xe0 means navigationEvents, a new view model or a full refresh; the current event
            // value, possibly null, is read here and handed on.
            if ((prevDirtyFlags & 0xe0L) != 0) {


                ProductFavoritesViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    eventsLiveDataProperty = viewModel.navigationEvents;
                }
                // Registered as local field 5; the LiveData is observed through the owner given to
                // setLifecycleOwner().
                this.updateLiveDataRegistration(5, eventsLiveDataProperty);

                if (eventsLiveDataProperty != null) {
                    eventsLiveProperty = eventsLiveDataProperty.getValue();
                }
            }


        } else {
            // Reached only when none of the 0xf3 bits is set, and then none of the guarded writes
            // below runs either.
            titleFlagEnabled = 0;
            listFlagEnabled = 0;
            switchFlagEnabled = 0;
        }
        if ((prevDirtyFlags & 0xc1L) != 0) {
            this.switchSection.getRoot().setVisibility(switchFlagEnabled);
        }
        if ((prevDirtyFlags & 0xd0L) != 0) {
            this.titleText.setVisibility(titleFlagEnabled);
        }
        if ((prevDirtyFlags & 0xe0L) != 0) {
            NavigationBindingsKt.navigateInActivity(this.containerLayout, eventsLiveProperty);
        }
        if ((prevDirtyFlags & 0xc2L) != 0) {
            this.listSection.getRoot().setVisibility(listFlagEnabled);
        }

        // Runs each included binding's pending bindings after this binding's own writes, in the
        // same pass.
        executeBindingsOn(this.switchSection);
        executeBindingsOn(this.listSection);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The binding counts as pending while either included section is, even with its own bits
        // clear.
        if (this.switchSection.hasPendingBindings()) {
            return true;
        } else {
            return this.listSection.hasPendingBindings();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask in f(), so this rewrites all views; earlier pending bits are
            // overwritten, not kept. Both included sections get n() before this binding's own call
            // to requestRebind().
            this.dirtyFlags = 128L;
        }

        this.switchSection.invalidateAll();
        this.listSection.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1, 4 and 5 are the registrations made in executeBindings(); 2 and 3 are for the
        // included sections.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSwitchFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelListFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeListSection((ImageButtonMaterialBinding) object, fieldId);
            case 3:
                return onChangeSwitchSection((SwitchBinding) object, fieldId);
            case 4:
                return onChangeViewModelTitleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelNavigationEvents((MutableLiveData<OneShotEvent<NavigationTarget>>) object, fieldId);
            default:

        }
        return false;
    }

    private boolean onChangeViewModelSwitchFlag(androidx.databinding.ObservableBoolean viewModelSwitchFlag, int fieldId) {
        // Only field id 0 is handled; any other id leaves dirtyFlags unchanged and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelListFlag(androidx.databinding.ObservableBoolean viewModelListFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListSection(ImageButtonMaterialBinding listSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x4 and 0x8 only mark the binding pending; no mask in executeBindings() tests
                // them.
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSwitchSection(SwitchBinding switchSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleFlag(androidx.databinding.ObservableBoolean viewModelTitleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNavigationEvents(
        MutableLiveData<OneShotEvent<NavigationTarget>> viewModelNavigationEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their LiveData follows the same lifecycle
        // as this binding's navigationEvents.
        super.setLifecycleOwner(lifecycleOwner);
        this.switchSection.setLifecycleOwner(lifecycleOwner);
        this.listSection.setLifecycleOwner(lifecycleOwner);
    }
}
