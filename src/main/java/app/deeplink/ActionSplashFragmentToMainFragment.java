/*
 * Navigation directions from the splash screen to the main screen. They carry one flag that asks
 * the main screen to show its loading overlay, and the argument bundle, equality, hash and text
 * form all derive from that flag alone.
 */
package app.deeplink;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import util.FormatHelper;

public final class ActionSplashFragmentToMainFragment implements NavDirections {
    public final boolean showInitialLoadingOverlay;

    public ActionSplashFragmentToMainFragment() {
        // With no flag given, the overlay stays off.
        this(false);
    }

    public ActionSplashFragmentToMainFragment(boolean showInitialLoadingOverlay) {
        this.showInitialLoadingOverlay = showInitialLoadingOverlay;

        // The action id is the same fixed value for every instance, so it plays no part in equals
        // or hashCode.
        this.actionId = 2131361868;
    }

    public final int actionId;

    @Override 
    public final int getActionId() {
        return actionId;
    }

    @Override 
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // screenPath is always put as null, so the destination finds the key present but holding
        // no path.
        bundle.putString("screenPath", null);
        bundle.putBoolean("showInitialLoadingOverlay", showInitialLoadingOverlay);
        return bundle;
    }

    @Override 
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionSplashFragmentToMainFragment)) {
            return false;
        }
        ActionSplashFragmentToMainFragment other = (ActionSplashFragmentToMainFragment) o;
        return this.showInitialLoadingOverlay == other.showInitialLoadingOverlay;
    }

    @Override 
    public final int hashCode() {
        return Boolean.hashCode(this.showInitialLoadingOverlay);
    }

    @Override 
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionSplashFragmentToMainFragment(screenPath=null, showInitialLoadingOverlay=");
        return FormatHelper.appendWithSuffix(")", sb, this.showInitialLoadingOverlay);
    }
}
