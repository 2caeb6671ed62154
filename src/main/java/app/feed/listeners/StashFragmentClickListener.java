/*
 * On click, resolves the StashViewModel from the fragment's Kotlin Lazy holder, which creates it
 * on first access. It then sets a fresh OneShotEvent wrapping a cart navigation to StashNavigation
 * on its stashState.
 */
package app.feed.listeners;

import android.view.View;

import app.commerce.StashViewModel;

import app.ui.OneShotEvent;

import com.galdatec.hatch.feed.presentation.view.StashFragment;

import feed.navigation.StashNavigation;

import kotlin.Lazy;

import app.ui.NavigationTarget;

public final class StashFragmentClickListener implements View.OnClickListener {
    public StashFragmentClickListener(StashFragment fragment) {
        this.fragment = fragment;
    }

    public final StashFragment fragment;

    public final void onClick(View view) {
        ((StashViewModel) ((Lazy) this.fragment.viewModelLazy).getValue()).stashState.setValue(new OneShotEvent(new NavigationTarget.CartNavigation(new StashNavigation())));
    }
}
