/*
 * A no-argument function that wraps the fragment's current Favorites screen link in a Koin
 * parameters holder, so a dependency can be resolved with it as its only parameter.
 */
package app.profile.favorites;

import com.galdatec.hatch.profile.presentation.favorite.FavoritesFragment;
import com.galdatec.hatch.uicommon.navigation.MainScreenLink;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class FavoritesFeedProvider
implements Function0 {

    public final FavoritesFragment fragment;

    public FavoritesFeedProvider(FavoritesFragment favoritesFragment) {
        this.fragment = favoritesFragment;
    }

    @Override
    public final Object invoke() {
        // Read at each invoke, not at construction. The cast throws if screenLink holds a value of
        // another type.
        MainScreenLink.Home.Favorites favorites = (MainScreenLink.Home.Favorites) this.fragment.screenLink.getValue();
        Object[] values = {favorites};

        return ParametersHolderKt.parametersOf(values);

    }
}
