/*
 * On each click, posts a new OneShotEvent to the commerce detail view model's navigation events.
 * The event carries a cart navigation target that links to the main screen's browse map view
 * rather than returning to a previous screen.
 */
package app.feed.listeners;

import android.view.View;

import app.ui.OneShotEvent;

import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment;
import com.galdatec.hatch.uicommon.navigation.MainScreenLink;

import feed.navigation.MainScreenLinkNavigation;

import app.ui.NavigationTarget;

public final class CommerceDetailBackClickListener implements View.OnClickListener {
    public CommerceDetailBackClickListener(CommerceDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final CommerceDetailFragment fragment;

    public final void onClick(View view) {
        this.fragment.getViewModel().getNavigationEvents().setValue(new OneShotEvent(new NavigationTarget.CartNavigation(new MainScreenLinkNavigation(MainScreenLink.Browse.MapView.INSTANCE))));
    }
}
