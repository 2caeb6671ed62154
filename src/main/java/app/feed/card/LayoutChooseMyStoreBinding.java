package app.feed.card;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The choose-my-store banner of layout_choose_my_store, as its mapper builds it: the banner, its
 * chip and the chip's label in its frame. It has no variables; the feed's adapter sets the clicks.
 */
public final class LayoutChooseMyStoreBinding extends BackButtonViewModel {
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags = -1L;
    public final TextView chipLabel;
    public final FrameLayout chipFrame;

    public LayoutChooseMyStoreBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                                      ConstraintLayout bannerView, ConstraintLayout chip, TextView chipLabel, FrameLayout chipFrame) {
        super(_bindingComponent, _root, bannerView, chip);
        this.chipLabel = chipLabel;
        this.chipFrame = chipFrame;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
