/*
 * A no-argument function that reads the fragment's "screenLink" argument as a
 * MainScreenLink.Home.Favorites. It returns null when the fragment has no arguments bundle.
 */
package app.profile.favorites;

import android.os.Bundle;

import com.galdatec.hatch.profile.presentation.favorite.FavoritesFragment;
import com.galdatec.hatch.uicommon.navigation.MainScreenLink;

import kotlin.jvm.functions.Function0;

public final class FavoriteScreenLinkProvider
implements Function0 {

    public final FavoritesFragment fragment;

    public FavoriteScreenLinkProvider(FavoritesFragment favoritesFragment) {

        this.fragment = favoritesFragment;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();

        // A missing key yields null from getSerializable, and the cast passes that null through. A
        // stored value of another type throws ClassCastException.
        return (MainScreenLink.Home.Favorites) (arguments != null ? arguments.getSerializable("screenLink") : null);
    }
}
