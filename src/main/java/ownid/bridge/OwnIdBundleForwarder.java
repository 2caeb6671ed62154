package ownid.bridge;

import android.os.Bundle;

import com.ownid.sdk.internal.feature.OwnIdActivity;

/**
 * <p>
 * {@code OwnIdBundleForwarder} forwards Bundle data to the provided instance of {@code OwnIdActivity}.
 * </p>
 */
public final class OwnIdBundleForwarder {

    /**
     * Held for the forwarder's lifetime, so every forwarded Bundle goes to this same activity
     * instance.
     */
    public final OwnIdActivity activity;

    /**
     * A constructor for a new instance of {@code OwnIdBundleForwarder}.
     *
     * @param activity An instance of {@code OwnIdActivity} to forward Bundle data to
     */
    public OwnIdBundleForwarder(OwnIdActivity activity) {
        this.activity = activity;
    }

    /**
     * A function to forward data Bundle to {@code OwnIdActivity}.
     *
     * @param data A Bundle data to forward
     */
    public final void forwardBundle(Bundle data) {
        // The held activity and the Bundle are passed on as they are, with no null check here.
        OwnIdActivity.forwardBundle(activity, data);
    }
}
