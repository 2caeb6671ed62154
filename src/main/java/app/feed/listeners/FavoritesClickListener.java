/*
 * On click, posts a fresh OneShotEvent to the search view model's navigationEvents field. It
 * carries a cart navigation target that links to the main screen's favourite products page, the
 * same target the commerce detail favourites button uses.
 */
package app.feed.listeners;

import android.view.View;

import app.ui.OneShotEvent;

import com.galdatec.hatch.uicommon.navigation.MainScreenLink;

import feed.navigation.MainScreenLinkNavigation;

import app.ui.NavigationTarget;

public final class FavoritesClickListener implements View.OnClickListener {
    public FavoritesClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public final SearchFragment fragment;

    public final void onClick(View view) {
        this.fragment.getViewModel().navigationEvents.setValue(new OneShotEvent(new NavigationTarget.CartNavigation(new MainScreenLinkNavigation(MainScreenLink.Home.Favorites.Products.INSTANCE))));
    }
}
