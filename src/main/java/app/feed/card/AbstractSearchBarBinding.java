/*
 * Abstract binding for a search bar that holds an included favorite-store binding next to the
 * search input, filter chips and clear button; it declares no variables of its own.
 */
package app.feed.card;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.chip.ChipGroup;

public abstract class AbstractSearchBarBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final AbstractStoreFavoriteBinding includedFavorite;
    public final EditText searchInput;
    public final ChipGroup filterChips;
    public final ImageView clearButton;

    public AbstractSearchBarBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                                    AbstractStoreFavoriteBinding includedFavorite, EditText searchInput,
                                    ChipGroup filterChips, ImageView clearButton) {
        // One observed local field: the included favorite-store binding, whose changes mark this
        // binding dirty.
        super(_bindingComponent, _root, 1);
        this.includedFavorite = includedFavorite;
        this.searchInput = searchInput;
        this.filterChips = filterChips;
        this.clearButton = clearButton;
    }
}
