/*
 * Concrete binding for the search bar, whose only bound content is the included favorite-store
 * layout. Pending state, execution, invalidation and the lifecycle owner are all passed through to
 * that included binding. A change the child reports (local field 0, field id 0) sets this
 * binding's bit 1, and bit 2 marks a full invalidation.
 */
package app.feed.card;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.chip.ChipGroup;

public final class SearchBarBindingImpl extends AbstractSearchBarBinding {
    /**
     * Room for 7 binding slots; the static block registers the one included layout.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // the favorite store layout is included at index 1
        sIncludes.setIncludes(0, new String[]{"layout_favorite_store"}, new int[]{1}, new int[]{2131558552});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.demo.fresh.dev.R.id.searchInputLayout, 2);
        sViewsWithIds.put(com.demo.fresh.dev.R.id.searchIcon, 3);
        sViewsWithIds.put(com.demo.fresh.dev.R.id.chips, 4);
        sViewsWithIds.put(com.demo.fresh.dev.R.id.locationIcon, 5);
        sViewsWithIds.put(com.demo.fresh.dev.R.id.clearIcon, 6);
    }

    public SearchBarBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                                AbstractStoreFavoriteBinding includedFavorite,
                                EditText searchInput, ChipGroup filterChips,
                                ImageView clearButton) {
        super(_bindingComponent, _root, includedFavorite, searchInput, filterChips, clearButton);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, since this class holds no variables
        // of its own.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout counts as pending here too, so the framework
        // runs this binding's pass, which executes the child.
        if (includedFavorite.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Own flags are simply cleared: the search bar has no bound views of its own, so all work
        // goes to executeBindingsOn.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(includedFavorite);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // The included binding is invalidated as well, so a full refresh reaches the
        // favorite-store views.
        includedFavorite.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, the one observed field declared by the base
        // constructor; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedFavorite((AbstractStoreFavoriteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedFavorite(AbstractStoreFavoriteBinding inner, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0, the framework's id for all properties, sets bit 1;
                    // returning true tells the framework a rebind is needed.
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding observes with the same owner as this one.
        includedFavorite.setLifecycleOwner(lifecycleOwner);
    }
}
