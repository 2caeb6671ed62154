/*
 * One Function0 class serving two fragments, selected by kind. Kind 0 builds a FavoritesAdapter
 * whose three handlers each wrap the ProductFavoritesFragment's view model. Any other kind reads
 * the "isSelectable" flag from a MapController's arguments. The fragment passed must match its
 * kind, or the cast throws ClassCastException.
 */
package app.profile.favorites;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import app.feed.refresh.ProductFavoritesViewModel;
import app.map.MapController;

import kotlin.jvm.functions.Function0;

public final class FavoritesStateProvider implements Function0 {
public final int kind;

public final Fragment fragment;

public FavoritesStateProvider(Fragment fragment, int kind) {

    this.kind = kind;

    this.fragment = fragment;

}

@Override
public final Object invoke() {

    switch (this.kind) {
        case 0:
            // The view model is fetched separately for each handler, so all three share whatever
            // instance getViewModel returns.
            ProductFavoritesFragment productFavoritesFragment = (ProductFavoritesFragment) this.fragment;
            // Each handler calls one view-model method (opening the product, its sizes, removing it).
            return new FavoritesAdapter(new ProductFavoritesFragment.ProductOpenHandler(productFavoritesFragment.getViewModel()), new ProductFavoritesFragment.VariantLoadHandler(productFavoritesFragment.getViewModel()), new ProductFavoritesFragment.FavoriteSyncHandler(productFavoritesFragment.getViewModel()));
        default:
            MapController mapController = (MapController) this.fragment;
            BaseBundle arguments = mapController.getArguments();
            boolean selectable = false;
            if (arguments != null) {

                // getBoolean returns false for a missing key, so an absent flag and a null bundle
                // both give false.
                if (arguments.getBoolean("isSelectable")) {
                    selectable = true;
                }
            }

            // Returned boxed as a Boolean, because invoke's type is Object.
            return selectable;
    }
}
}
