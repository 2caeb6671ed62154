/*
 * Binds a feed page built from the feed base layout and the two-button header, both included as
 * child bindings. Setting the FeedViewModel under id 16 sets the 1 flag, and invalidateAll sets
 * the 2 flag. A pass with either flag hands the model to the feed base binding and the model's
 * adapter state to the header. It then runs both children's bindings directly, so the whole page
 * updates in one pass.
 */
package app.databinding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.R;
import app.commerce.FeedViewModel;
import app.ui.binding2.TwoButtonBinding;
import app.ui.state.ButtonState;

public final class FeedPageBinding extends FeedBaseBindingBase {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    public final FeedBindingBase feedBaseBinding;

    public final TwoButtonBinding headerBinding;

    public long mDirtyFlags = -1L;

    static {
        // Four slots: the root in slot 0 includes the feed base layout into slot 3, and slot 1
        // includes the header into slot 2.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[] { "fragment_commerce_feed_base" }, new int[] { 3 }, new int[] { R.layout.fragment_commerce_feed_base });
        includedLayouts.setIncludes(1, new String[] { "layout_feed_header" }, new int[] { 2 }, new int[] { R.layout.layout_feed_header });
    }

    public FeedPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, null));
    }

    private FeedPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CoordinatorLayout) bindings[0]);
        this.feedBaseBinding = (FeedBindingBase) bindings[3];
        if (this.feedBaseBinding != null)
            setContainedBinding(this.feedBaseBinding);
        ((CollapsingToolbarLayout) bindings[1]).setTag(null);
        this.headerBinding = (TwoButtonBinding) bindings[2];
        if (this.headerBinding != null)
            setContainedBinding(this.headerBinding);
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (16 == variableId) {
            // Stores the model and sets the 1 flag; this page registers no observables of its own.
            this.feedViewModel = (FeedViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        ButtonState buttonState;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeedViewModel feedViewModel = this.feedViewModel;
        // Mask 0x3 covers a new model and a full invalidation. After setVariable alone, dirtyFlags
        // is 1 and 1 & 3 = 1, so both children get the model.
        if ((dirtyFlags & 0x3L) != 0L && feedViewModel != null) {
            buttonState = feedViewModel.adapter;
        } else {
            buttonState = null;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            this.feedBaseBinding.setFeedViewModel(feedViewModel);
            this.headerBinding.setState(buttonState);
        }
        // Runs on every pass, header first, after their inputs above are set, so they bind the new
        // values in this same pass.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.feedBaseBinding);
    }

    /**
     * Pending if this page or either child has unbound changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        if (this.headerBinding.hasPendingBindings())
            return true;
        if (this.feedBaseBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assignment drops the 1 flag, which does no harm because 2 alone satisfies the 0x3 mask.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.headerBinding.invalidateAll();
        this.feedBaseBinding.invalidateAll();
        requestRebind();
    }

    /**
     * No observables are registered, so no local field change can dirty this page.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
