/*
 * Registers one AppEvents listener at construction. On login it copies the profile's user and
 * stash IDs into New Relic attributes, and on logout it removes both; a user change does nothing.
 */
package app.breadcrumb;

import com.newrelic.agent.android.NewRelic;

import com.galdatec.hatch.AppEvents;

import address.regions.UserProfile;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

/** Keeps the New Relic user attributes in step with the signed-in user. */
public final class NewRelicUserSync implements KoinComponent {

    public final UserProfile userProfile;

    public NewRelicUserSync(AppEvents appEvents, UserProfile user) {
        this.userProfile = user;
        appEvents.addListener(new AppEvents.AppStateListener() {
            @Override
            public final void onLogout() {
                NewRelic.removeAttribute("magentoUserId");
                NewRelic.removeAttribute("mideLioUserId");
            }

            @Override
            public final void onUserChanged() {
            }

            @Override
            public final void onLogin() {
                // The IDs are read from the profile when login fires, not at construction, so they
                // reflect the profile at that moment.
                NewRelic.setAttribute("magentoUserId", NewRelicUserSync.this.userProfile.getUserId());
                NewRelic.setAttribute("mideLioUserId", NewRelicUserSync.this.userProfile.getStashId());
            }
        });
    }

    /**
     * Supplies Koin's default container through KoinComponent.
     */
    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
