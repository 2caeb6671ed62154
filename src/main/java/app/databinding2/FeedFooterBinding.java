package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.feed2.ModelHolder;

/**
 * The binding of layout_feed_footer (the feed's mapper builds it): the footer row of a feed list
 * whose adapter has footer actions (FooterFeedAdapter sets them as variable 2, actions). The layout
 * holds no views that show them, so a rebind changes nothing on screen.
 */
public class FeedFooterBinding extends CardBinding {
    public long mDirtyFlags = -1L;

    public FeedFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            this.cardModel = (ModelHolder) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
