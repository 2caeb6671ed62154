package app.rewards;

import address.regions.UserProfile;
import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;
import app.ui.OneShotEvent;
import ui.NavigationTarget;

/**
 * Holds the given profile; each instance creates its own items holder.
 */
public final class ItemsViewModel extends ViewModel {
    public final UserProfile source;

    public final F_2<OneShotEvent<NavigationTarget>> items;

    public ItemsViewModel(final UserProfile source) {
        this.source = source;

        items = new F_2<>();
    }
}
