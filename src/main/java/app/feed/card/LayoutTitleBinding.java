/*
 * Binds a section title row: the item's title text and, from the spec, its text colour. Setters
 * mark bit 1 (item) or bit 2 (spec) under a lock and request a rebind. executeBindings takes and
 * clears the bits and redraws only the parts they cover, and bit 4 forces both.
 */
package app.feed.card;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.feed.spec.TitleFeedItemSpec;
import app.feed3.TitleFeedItem;

/**
 * A section title row of layout_title: the item's title in the spec's text colour. Dirty bits are
 * 1 for item, 2 for spec and 4 for a full rebind.
 */
public final class LayoutTitleBinding extends TitleBinding {
    public long dirtyFlags = -1L;
    public final TextView title;
    public TitleFeedItem item;
    public TitleFeedItemSpec spec;

    public LayoutTitleBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, null));
    }

    private LayoutTitleBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root);
        ((View) bindings[0]).setTag(null);
        title = (TextView) bindings[1];
        title.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            item = (TitleFeedItem) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else if (13 == variableId) {
            spec = (TitleFeedItemSpec) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
        } else {
            // Ids other than 10 and 13 leave the bits alone and send no property notice or rebind
            // request.
            return false;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 5 is item (1) plus full (4). Setting only the spec gives 2, and 2 & 5 is 0, so the text
        // is left as it is.
        if ((dirtyFlags & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(title, item != null ? item.getTitle() : null);
        }
        // 6 is spec (2) plus full (4). textColor is a colour resource id, resolved against the
        // view's context. With no spec, the current colour is kept even on a full rebind.
        if ((dirtyFlags & 6) != 0 && spec != null) {
            title.setTextColor(ContextCompat.getColor(title.getContext(), spec.textColor));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
