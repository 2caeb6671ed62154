/*
 * Backs a two-page stash screen. It creates a STASH ButtonState from the navigator and user
 * profile and keeps the selected pager page in pagerPosition, which starts at 0. The screen must
 * register the exposed ViewPager2 callback. For each page selection, the callback records one
 * analytics event and then publishes the position; it only ever writes 0 or 1.
 */
package app.commerce;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.viewpager2.widget.ViewPager2;

import address.regions.UserProfile;
import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;
import app.ui.state.AppNavigator;
import app.ui.state.ButtonState;
import app.observable.IntLiveData;
import app.ui.NavigationTarget;
import app.ui.OneShotEvent;
import strings.MessageFormatter;

public final class StashViewModel extends ViewModel {
    public final ButtonState stashController;
    public final IntLiveData pagerPosition;
    public final MutableLiveData<OneShotEvent<NavigationTarget>> stashState = new MutableLiveData<>();
    public final ViewPager2.OnPageChangeCallback pageChangeListener;

    public StashViewModel(AppNavigator appNavigator, UserProfile userProfile) {
        super();
        this.stashController = new ButtonState(ButtonState.Kind.STASH, userProfile, appNavigator, true);
        this.pagerPosition = new IntLiveData(0);
        this.pageChangeListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                Analytics analytics = Analytics.INSTANCE;
                AnalyticsEvent event;
                // Only positions 0 and 1 are valid: 0 tracks StashFirstTab and 1 tracks
                // StashSecondTab. Any other position, for example 2 from an added page, throws
                // before anything is tracked or pagerPosition changes.
                if (position != 0) {
                    if (position != 1) {
                        throw new IllegalArgumentException(MessageFormatter.format("stash viewpager position (", position,  ") is incorrect"));
                    } else {
                        event = AnalyticsEvent.StashSecondTab.event;
                    }
                } else {
                    event = AnalyticsEvent.StashFirstTab.event;
                }
                analytics.getClass();
                Analytics.trackEvent(event);
                // Published after tracking, so observers see the new page only once its event has
                // been sent.
                pagerPosition.setValue(position);
            }
        };
    }
}
