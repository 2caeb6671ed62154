/*
 * Immutable holder pairing an ActivityRepository with a UserProfile, both set once at
 * construction.
 */
package app.pairs;

import app.activity.ActivityRepository;

import address.regions.UserProfile;

public final class ResultPair {
    public final ActivityRepository session;
    public final UserProfile sessionStore;

    public ResultPair(ActivityRepository session, UserProfile sessionStore) {
        this.session = session;
        this.sessionStore = sessionStore;
    }
}
