/*
 * ViewModel that keeps a UserProfile and an initially valueless MutableLiveData of one-shot
 * navigation targets for a screen to observe.
 */
package app.rewards;

import address.regions.UserProfile;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.ui.OneShotEvent;
import app.ui.NavigationTarget;

public final class ItemsViewModel extends ViewModel {
    public final UserProfile source;

    public final MutableLiveData<OneShotEvent<NavigationTarget>> items;

    public ItemsViewModel(final UserProfile source) {
        this.source = source;

        items = new MutableLiveData<>();
    }
}
