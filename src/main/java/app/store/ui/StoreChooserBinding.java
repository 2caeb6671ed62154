/*
 * Binds a store-choosing screen to an InStoreReceiptViewModel, using the views declared by
 * ChatBaseBinding plus a loading include and a banner container. executeBindings reads a banner
 * value, a navigation LiveData and a loading LiveData from the model. It applies them through
 * dirty-bit masks: 0x1, 0x4 and 0x10 come from onFieldChange, 0x20 from setViewModel and 0x40 from
 * invalidateAll. A tap on the close button reaches onClick, which sets a navigation event on the
 * model. That LiveData is one of the observed values, so a later pass can hand it to
 * navigateFromView.
 */
package app.store.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BannerBindingsKt;
import app.binding.NavigationBindingsKt;
import app.conversation.InStoreReceiptViewModel;
import app.feed.card.LayoutChooseMyStoreBinding;
import app.ui.OneShotEvent;
import app.ui.binding2.ImageButtonBinding;
import app.ui.binding2.SelectableBinding;
import callback.ClickListenerBinding;
import androidx.databinding.DataBindingComponent;
import app.observable.ObservableValue;
import app.ui.NavigationTarget;

/**
 * Serves as the click handler behind closeClickCallback.
 */
public final class StoreChooserBinding extends ChatBaseBinding implements ClickListenerBinding.ClickHandler {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(21);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Has all bits set at construction until the constructor's invalidateAll narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;
    public final SelectableBinding loadingLayout;
    public final FrameLayout containerView;
    public final ClickListenerBinding closeClickCallback;

    static {
        String[] rootLayouts = {"layout_choose_my_store", "layout_loading"};
        // Under the root, the store-choice and loading layouts are included into slots 4 and 5;
        // names pair by position with slots and layout ids.
        sIncludes.setIncludes(0, rootLayouts, new int[]{4, 5}, new int[]{2131558534, 2131558570});
        String[] headerLayouts = {"layout_close_button"};
        // The close-button include sits under the view in slot 1 and lands in slot 3.
        sIncludes.setIncludes(1, headerLayouts, new int[]{3}, new int[]{2131558540});
        // Maps view ids to slots 6 to 20; of these, the constructor passes slots 10, 12, 14, 15,
        // 16, 19 and 20 to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361899, 6);
        sViewsWithIds.put(2131362247, 7);
        sViewsWithIds.put(2131362109, 8);
        sViewsWithIds.put(2131362441, 9);
        sViewsWithIds.put(2131362438, 10);
        sViewsWithIds.put(2131362440, 11);
        sViewsWithIds.put(2131362872, 12);
        sViewsWithIds.put(2131361914, 13);
        sViewsWithIds.put(2131362442, 14);
        sViewsWithIds.put(2131362309, 15);
        sViewsWithIds.put(2131362840, 16);
        sViewsWithIds.put(2131362338, 17);
        sViewsWithIds.put(2131362511, 18);
        sViewsWithIds.put(2131362065, 19);
        sViewsWithIds.put(2131362143, 20);
    }

    public StoreChooserBinding(DataBindingComponent bindingComponent, View rootElement) {
        // Uses 21 slots, matching the IncludedLayouts size.
        this(bindingComponent, rootElement, mapBindings(bindingComponent, rootElement, 21, sIncludes, sViewsWithIds));
    }

    private StoreChooserBinding(DataBindingComponent bindingComponent, View rootElement, Object[] bindings) {
        // The root view in slot 0 becomes notificationLayout, which later serves as the view that
        // navigation is driven from.
        super(bindingComponent, rootElement, (LayoutChooseMyStoreBinding) bindings[4], (ImageButtonBinding) bindings[3],
                (RecyclerView) bindings[19], (TextView) bindings[20], (TextView) bindings[15],
                (ConstraintLayout) bindings[10], (TextView) bindings[14], (ConstraintLayout) bindings[0],
                (TextView) bindings[16], (View) bindings[12]);
        if (this.chooseStoreLayout != null) {
            setContainedBinding(this.chooseStoreLayout);
        }
        if (this.closeButton != null) {
            setContainedBinding(this.closeButton);
        }
        // loadingLayout is not a superclass field, so it is assigned here and registered like the
        // other includes.
        this.loadingLayout = (SelectableBinding) bindings[5];
        if (this.loadingLayout != null) {
            setContainedBinding(this.loadingLayout);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.containerView = (FrameLayout) bindings[2];
        this.containerView.setTag(null);
        this.notificationLayout.setTag(null);
        this.setRootTag(rootElement);
        this.closeClickCallback = new ClickListenerBinding(this);
        // Runs last because it calls invalidateAll on closeButton, chooseStoreLayout and
        // loadingLayout.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        // Flags are swapped out under the lock, so a change during this pass schedules another
        // pass.
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InStoreReceiptViewModel ivd = this.mViewModel;
        int n = 0;
        OneShotEvent bannerEvent = null;
        OneShotEvent navigationEvent;
        // 0x75 joins the three value masks; with none of its bits set, only the child bindings
        // run.
        if ((0x75L & l) != 0L) {
            if ((l & 0x61L) != 0L) {
                ObservableValue bannerEventValue;
                if (ivd != null) {
                    bannerEventValue = ivd.bannerEvent;
                } else {
                    bannerEventValue = null;
                }
                // The banner is an ObservableValue in slot 0, registered with updateRegistration;
                // a null model unregisters it.
                this.updateRegistration(0, bannerEventValue);
                if (bannerEventValue != null) {
                    bannerEvent = (OneShotEvent) bannerEventValue.getValue();
                } else {
                    bannerEvent = null;
                }
            } else {
                bannerEvent = null;
            }
            if ((l & 0x64L) != 0L) {
                MutableLiveData<OneShotEvent<NavigationTarget>> navigationEventData;
                if (ivd != null) {
                    navigationEventData = ivd.navigationEvent;
                } else {
                    navigationEventData = null;
                }
                // Slot 2 observes navigationEvent, the same LiveData that onClick writes to.
                this.updateLiveDataRegistration(2, navigationEventData);
                if (navigationEventData != null) {
                    navigationEvent = navigationEventData.getValue();
                } else {
                    navigationEvent = null;
                }
            } else {
                navigationEvent = null;
            }
            long loadingFlags = l & 0x70L;
            if (loadingFlags != 0L) {
                MutableLiveData<Boolean> isLoading;
                if (ivd != null) {
                    isLoading = ivd.isLoading;
                } else {
                    isLoading = null;
                }
                this.updateLiveDataRegistration(4, isLoading);
                boolean bl = safeUnbox(isLoading != null ? isLoading.getValue() : null);
                if (loadingFlags != 0L) {
                    // Records the branch in high bits of the local copy only; no later mask
                    // reaches them.
                    l |= bl ? 256L : 128L;
                }
                // n stays 0 (View.VISIBLE) while loading and becomes 8 (View.GONE) otherwise; for
                // example, a null isLoading unboxes to false and gives 8.
                if (!bl) {
                    n = 8;
                }
            }
        } else {
            navigationEvent = null;
        }
        if ((0x40L & l) != 0L) {
            // Only invalidateAll passes carry 0x40, so the listener is attached on the first pass
            // but not on a model swap (0x20).
            this.closeButton.setListener(this.closeClickCallback);
        }
        if ((l & 0x70L) != 0L) {
            // Applied only under the same mask that computed n, so n's default of 0 never reaches
            // the view unchecked.
            this.loadingLayout.getRoot().setVisibility(n);
        }
        if ((l & 0x61L) != 0L) {
            BannerBindingsKt.bindBanner(this.containerView, bannerEvent);
        }
        if ((l & 0x64L) != 0L) {
            NavigationBindingsKt.navigateFromView(this.notificationLayout, navigationEvent);
        }
        // Each include runs its own pending bindings after this binding's updates.
        executeBindingsOn(this.closeButton);
        executeBindingsOn(this.chooseStoreLayout);
        executeBindingsOn(this.loadingLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.closeButton.hasPendingBindings()) {
            return true;
        }
        if (this.chooseStoreLayout.hasPendingBindings()) {
            return true;
        }
        if (this.loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: only 0x40 remains, and every value mask contains it.
            this.mDirtyFlags = 64L;
        }
        this.closeButton.invalidateAll();
        this.chooseStoreLayout.invalidateAll();
        this.loadingLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        switch (n) {
            case 0:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        return true;
                    }
                }
                break;
            case 1:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        return true;
                    }
                }
                break;
            case 2:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        return true;
                    }
                }
                break;
            case 3:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                        return true;
                    }
                }
                break;
            case 4:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.closeButton.setLifecycleOwner(lifecycleOwner);
        this.chooseStoreLayout.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Only id 16 maps to setViewModel, and the object must be an InStoreReceiptViewModel or
        // the cast throws.
        if (16 == n) {
            this.setViewModel((InStoreReceiptViewModel) object);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(InStoreReceiptViewModel inStoreReceiptViewModel) {
        this.mViewModel = inStoreReceiptViewModel;
        synchronized (this) {
            // 0x20 is in every value mask, so a new model makes the next pass re-read and
            // re-register the banner, navigation and loading values.
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    @Override
    public final void onClick(View view, int n) {
        InStoreReceiptViewModel ivd = this.mViewModel;
        if (ivd != null) {
            ivd.navigationEvent.setValue(new OneShotEvent<>(NavigationTarget.EmptyMediaItem.INSTANCE));
        }
    }
}
