/*
 * Binds a ViewPager2 and an included loading layout to a LoadingViewModel. The item's pageIndex
 * and loadingActive observables are registered as local fields 1 and 2, so their changes come back
 * through onFieldChange as dirty bits. executeBindings reads the item under masks built from those
 * bits, then updates only the parts that depend on what changed. Those parts are the loading
 * layout's visibility, the pager's page-change callback and its current page. The included binding
 * shares the lifecycle owner, invalidation and pending state, and is executed at the end of every
 * pass.
 */
package app.binding2;

import app.R;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.ViewPagerBindingsKt;
import app.deeplink.LoadingViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

public final class HomePagerBinding extends PagerBinding {

    /**
     * Bits: 0x1 included binding, 0x2 pageIndex, 0x4 loadingActive, 0x8 item set, 0x10
     * invalidateAll; 0x20 and 0x40 are only set on the local copy in executeBindings.
     */
    public long _dirtyFlags;

    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(3);

    static {
        // Declares that the view at binding index 2 under the root (index 0) is the included
        // loading layout.
        INCLUDES.setIncludes(0, new String[] {"layout_home_initial_loading"}, new int[] {2}, new int[] {R.layout.layout_home_initial_loading});
    }

    public HomePagerBinding(
            DataBindingComponent component, View view, TextBaseBinding includedBinding, ViewPager2 pager) {

        super(component, view, includedBinding, pager);
    }

    /**
     * Binds fragment_main as the app's mapper does (com.galdatec.DataBinderMapperImpl, which is
     * left out until every feature mapper it depends on builds): the pager, and the initial loading
     * layout as its TitleBinding.
     */
    public static HomePagerBinding bind(View view) {
        // Three slots with no id table; the pager is read from index 1.
        Object[] bindings = androidx.databinding.BindingAccess.mapBindings(null, view, 3, null, null);
        // The root must be a ViewGroup whose second child is the loading layout.
        View loading = ((android.view.ViewGroup) view).getChildAt(1);
        // Uses TitleBinding's id table so the title TextView lands at index 1.
        Object[] included = androidx.databinding.BindingAccess.mapBindings(null, loading, 2, null, TitleBinding.sViewsWithIds);
        TitleBinding title = new TitleBinding(null, loading, (android.widget.TextView) included[1]);
        loading.setTag(null);
        androidx.databinding.BindingAccess.setRootTag(title, loading);
        // The included binding is fully set up and invalidated before the parent wraps it.
        title.invalidateAll();
        HomePagerBinding binding = new HomePagerBinding(null, view, title, (ViewPager2) bindings[1]);
        // invalidateAll below overwrites this with 0x10.
        binding._dirtyFlags = -1L;
        // Links the title as a child of this binding, so the title's rebind requests go through
        // the parent.
        androidx.databinding.BindingAccess.setContainedBinding(binding, title);
        view.setTag(null);
        binding.pager.setTag(null);
        androidx.databinding.BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);

        // The included layout observes with the same owner as the parent.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (_dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending here.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            _dirtyFlags = 0x10L;
        }

        // Invalidates the included binding too, so the next pass redraws both.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot numbers match the updateRegistration calls: 1 for pageIndex, 2 for loadingActive.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((TextBaseBinding) object, fieldId);
            case 1 :
                return onChangeItemPageIndex((ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemLoadingActive((ObservableBoolean) object, fieldId);
        }

        return false;
    }

    private boolean onChangeIncludedBinding(TextBaseBinding textBaseBinding, int fieldId) {

        // 0 stands for BR._all
        if (fieldId == 0) {
            synchronized (this) {
                _dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeItemPageIndex(ObservableInt pageIndex, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                _dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeItemLoadingActive(ObservableBoolean loadingActive, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                _dirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        switch (variableId) {
            // 16 is the item variable's id, also passed to notifyPropertyChanged.
            case 16:
                setItem((LoadingViewModel) variable);
                return true;
        }

        return false;
    }

    @Override
    public final void setItem(LoadingViewModel item) {
        this.item = item;

        synchronized (this) {
            _dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int itemPageIndexGetValue = 0;

        synchronized (this) {
            // Taking and clearing the flags under the lock keeps changes that arrive during the
            // pass for the next one.
            dirtyFlags = this._dirtyFlags;
            this._dirtyFlags = 0;
        }

        LoadingViewModel item = this.item;
        ViewPager2.OnPageChangeCallback itemPageChangeListener = null;
        ObservableInt itemPageIndex = null;
        ObservableBoolean itemLoadingActive = null;
        boolean boxItemLoadingActiveIsEnabled = false;
        int viewFlagToInt = 0;

        // 0x1e is every bit except 0x1, so a change only in the included binding skips reading the
        // item.
        if ((dirtyFlags & 0x1eL) != 0) {

            // 0x1a is pageIndex, item or invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (item != null) {

                    itemPageIndex = item.pageIndex;
                }

                // Re-registers slot 1 on the current observable; a null item unregisters it.
                updateRegistration(1, itemPageIndex);

                if (itemPageIndex != null) {

                    itemPageIndexGetValue = itemPageIndex.get();
                }
            }

            // 0x1c is loadingActive, item or invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (item != null) {

                    itemLoadingActive = item.loadingActive;
                }

                updateRegistration(2, itemLoadingActive);

                if (itemLoadingActive != null) {

                    boxItemLoadingActiveIsEnabled = itemLoadingActive.get();
                }

                if ((dirtyFlags & 0x1cL) != 0) {

                    if (boxItemLoadingActiveIsEnabled) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE: with loadingActive true the loading
                // layout shows, otherwise it is removed from layout.
                viewFlagToInt = (boxItemLoadingActiveIsEnabled) ? 0 : 8;
            }

            // The listener is a plain field, so it is only re-read when the item is set or
            // everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                if (item != null) {

                    itemPageChangeListener = item.pageChangeListener;
                }
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {

            this.includedBinding.getRoot().setVisibility(viewFlagToInt);
        }

        if ((dirtyFlags & 0x18L) != 0) {

            // Receives null when there is no item.
            ViewPagerBindingsKt.addPageChangeCallback(this.pager, itemPageChangeListener);
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: a pageIndex change alone gives 0x2, which passes 0x1e and 0x1a but not 0x1c
            // or 0x18, so only the current page is updated. The page defaults to 0 without an
            // item.
            ViewPagerBindingsKt.setCurrentItemIfChanged(this.pager, itemPageIndexGetValue);
        }

        // Runs the included binding's own pending bindings after this one's.
        executeBindingsOn(includedBinding);

    }

}
