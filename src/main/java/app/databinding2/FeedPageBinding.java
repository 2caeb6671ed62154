package app.databinding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.R;
import app.commerce.FeedViewModel;
import app.ui.binding2.FeedHeaderBinding;
import app.ui.state.ButtonState;

public final class FeedPageBinding extends FeedBaseBindingBase {
    /**
     * Size 4 matches the slot count passed to s(). Slot 3 receives the feed base binding, slot 2
     * the header binding.
     */
    public static final Y1.s_2.f_2 includedLayouts;

    public final FeedBindingBase feedBaseBinding;

    public final FeedHeaderBinding headerBinding;

    /**
     * Bit 1 is a new view model. Bit 2 is the full rebind from n().
     */
    public long mDirtyFlags = -1L;

    static {
        includedLayouts = new Y1.s_2.f_2(4);
        includedLayouts.a(0, new int[] { 3 }, new int[] { R.layout.fragment_commerce_feed_base }, new String[] { "fragment_commerce_feed_base" });
        includedLayouts.a(1, new int[] { 2 }, new int[] { R.layout.layout_feed_header }, new String[] { "layout_feed_header" });
    }

    public FeedPageBinding(Y1.f_2 bindingComponent, View root) {
        this(bindingComponent, root, Y1.s_2.s(bindingComponent, root, 4, includedLayouts, null));
    }

    private FeedPageBinding(Y1.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CoordinatorLayout) bindings[0]);
        this.feedBaseBinding = (FeedBindingBase) bindings[3];
        if (this.feedBaseBinding != null)
            this.feedBaseBinding.p = this;
        ((CollapsingToolbarLayout) bindings[1]).setTag(null);
        this.headerBinding = (FeedHeaderBinding) bindings[2];
        if (this.headerBinding != null)
            this.headerBinding.p = this;
        this.coordinator.setTag(null);
        A(root);
        n();
    }

    @Override
    public boolean G(int variableId, Object variable) {
        if (16 == variableId) {
            this.feedViewModel = (FeedViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            e(16);
            x();
            return true;
        }
        return false;
    }

    @Override
    public void f() {
        ButtonState buttonState;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeedViewModel feedViewModel = this.feedViewModel;
        // Either bit forwards the model to the feed base binding and its button state to the
        // header. With a null model, both receive null.
        if ((dirtyFlags & 0x3L) != 0L && feedViewModel != null) {
            buttonState = feedViewModel.adapter;
        } else {
            buttonState = null;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            this.feedBaseBinding.setFeedViewModel(feedViewModel);
            this.headerBinding.setState(buttonState);
        }
        // Both included bindings are visited on every pass, even when nothing here is dirty.
        this.headerBinding.g();
        this.feedBaseBinding.g();
    }

    @Override
    public boolean k() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        // Pending work in either included binding counts as pending here.
        if (this.headerBinding.k())
            return true;
        if (this.feedBaseBinding.k())
            return true;
        return false;
    }

    @Override
    public void n() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The full rebind is pushed down to both included bindings.
        this.headerBinding.n();
        this.feedBaseBinding.n();
        x();
    }

    @Override
    public boolean u(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
