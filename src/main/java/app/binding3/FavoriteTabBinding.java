/*
 * Binds a FavoritesViewModel presenter to a coordinator layout holding a ViewPager2 and a
 * favorites button. Changes reach executeBindings() as bits in dirtyFlags: 0x1 when the observed
 * pageIndex changes, 0x2 when the pageEvents LiveData changes, 0x4 when a presenter is set and 0x8
 * from invalidateAll(). The constructor calls invalidateAll(), so the first pass wires everything.
 * Each view write is guarded by the mask of the bits it depends on, so an index change only moves
 * the pager and does not re-add the page callback or replay navigation. Taps on the button go
 * through favoriteListener to onClick().
 */
package app.binding3;

import app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.NavigationBindingsKt;
import app.binding.ViewPagerBindingsKt;
import app.feed.refresh.FavoritesViewModel;
import app.ui.OneShotEvent;
import callback.ClickListener;
import app.ui.state.ButtonState;
import app.ui.NavigationTarget;

public final class FavoriteTabBinding extends PagerBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.tabs_favorites, 3);
    }

    public final ImageButton favoriteButton;

    public final ClickListener favoriteListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces it with 0x8 before
     * any binding runs.
     */
    public long dirtyFlags = -1;

    public FavoriteTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four views are collected: index 0 the coordinator, 1 the favorites button, 2 the pager
        // and 3 the tabs view, which no field keeps.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    // The views are mapped once and shared between the super constructor and this one.
    private FavoriteTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CoordinatorLayout) bindings[0], (ViewPager2) bindings[2]);
        this.favoriteButton = (ImageButton) bindings[1];
        this.favoriteButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // The id 1 is the value onClick() later receives as its second argument; onClick() does
        // not read it.
        this.favoriteListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setPresenter((FavoritesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPresenter(FavoritesViewModel presenter) {
        this.presenter = presenter;
        // Set under the lock because f(), hasPendingBindings() and the change handlers read or write dirtyFlags
        // under the same monitor.
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(View callbackArg_0, int callbackArg) {
        FavoritesViewModel presenter = this.presenter;
        // With no presenter yet, the tap does nothing.
        if (presenter != null) {
            presenter.navigator.navigateBack(ButtonState.Kind.FAVORITES);
        }
    }

    @Override
    public final void executeBindings() {

        long prevDirtyFlags = 0;
        synchronized (this) {
            prevDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        int pageProperty = 0;

        OneShotEvent<NavigationTarget> eventsProperty = null;
        FavoritesViewModel presenter = this.presenter;

        ViewPager2.OnPageChangeCallback presenterPageCallback = null;

        // 0xf covers all four bits, and the inner masks split them: 0xd (index, presenter,
        // refresh) for the page, 0xc (presenter, refresh) for the page callback and 0xe (events,
        // presenter, refresh) for navigation events.
        if ((prevDirtyFlags & 0xfL) != 0) {


            if ((prevDirtyFlags & 0xdL) != 0) {

                androidx.databinding.ObservableInt pageIntLiveData = null;
                if (presenter != null) {
                    pageIntLiveData = presenter.pageIndex;
                }
                // Registering this ObservableInt as local field 0 routes its later changes to
                // onFieldChange() with id 0, which sets bit 0x1.
                updateRegistration(0, pageIntLiveData);

                if (pageIntLiveData != null) {
                    pageProperty = pageIntLiveData.get();
                }
            }


            if (((prevDirtyFlags & 0xcL) != 0)) {

                if (presenter != null) {
                    presenterPageCallback = presenter.pageCallback;
                }
            }


            if ((prevDirtyFlags & 0xeL) != 0) {

                MutableLiveData<OneShotEvent<NavigationTarget>> pageEventsLiveData = null;
                if (presenter != null) {
                    pageEventsLiveData = presenter.pageEvents;
                }
                // Registered as local field 1, so a new LiveData value comes back through
                // onFieldChange() as bit 0x2.
                updateLiveDataRegistration(1, pageEventsLiveData);

                if (pageEventsLiveData != null) {
                    eventsProperty = pageEventsLiveData.getValue();
                }
            }
        }

        // Only invalidateAll() sets 0x8, so the listener is attached on the first pass and again
        // only after another full invalidation.
        if ((prevDirtyFlags & 0x8L) != 0) {
            this.favoriteButton.setOnClickListener(favoriteListener);
        }
        if ((prevDirtyFlags & 0xeL) != 0) {
            NavigationBindingsKt.navigateInActivity(this.coordinatorLayout, eventsProperty);
        }
        if ((prevDirtyFlags & 0xcL) != 0) {
            ViewPagerBindingsKt.addPageChangeCallback(this.pager, presenterPageCallback);
        }
        if ((prevDirtyFlags & 0xdL) != 0) {
            // Example: pageIndex changes to 2 and dirtyFlags becomes 0x1. 0x1 & 0xd is nonzero, so
            // the pager gets 2, while 0x1 & 0xc and 0x1 & 0xe are zero, so the callback and
            // navigation lines are skipped. With no presenter, 0 is passed.
            ViewPagerBindingsKt.setCurrentItemIfChanged(this.pager, pageProperty);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Pending bits are replaced rather than kept; 0x8 is in every mask of
            // executeBindings(), so this one bit rewrites everything.
            dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenterPageIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangePresenterPageEvents((MutableLiveData<OneShotEvent<NavigationTarget>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenterPageIndex(androidx.databinding.ObservableInt PresenterPageIndex, int fieldId) {
        // Only field id 0 is handled; any other id leaves dirtyFlags unchanged and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterPageEvents(
        MutableLiveData<OneShotEvent<NavigationTarget>> PresenterPageEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

}
