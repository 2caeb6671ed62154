/*
 * On click, asks the commerce detail view model to open a web page. The size chart URL from
 * WebLinks goes into UrlFragmentArgs, which is wrapped in a cart navigation target and a fresh
 * OneShotEvent on the navigation events.
 */
package app.feed.listeners;

import android.view.View;

import app.stash.WebLinks;

import app.ui.OneShotEvent;

import app.ui.web.UrlFragmentArgs;

import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment;

import app.ui.NavigationTarget;

public final class CommerceDetailProductsClickListener implements View.OnClickListener {
    public CommerceDetailProductsClickListener(CommerceDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final CommerceDetailFragment fragment;

    public final void onClick(View view) {
        // The URL is read from WebLinks at click time, not when the listener is built.
        this.fragment.getViewModel().getNavigationEvents().setValue(new OneShotEvent(new NavigationTarget.CartNavigation(new UrlFragmentArgs(WebLinks.INSTANCE.getSizeChartUrl()))));
    }
}
