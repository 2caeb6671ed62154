package app.feed.listeners;

import com.galdatec.hatch.feed.presentation.view.StoreCheckinDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreCheckinLaunchAction implements Function0 {
    public StoreCheckinLaunchAction(StoreCheckinDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final StoreCheckinDetailFragment fragment;

    public final Object invoke() {
        StoreCheckinDetailFragment fragment = this.fragment;
        // Each call launches a fresh CheckLocationEnabledCoroutine for the fragment; repeated
        // calls are not merged.
        de.i_2.b(androidx.lifecycle.y_2.a(fragment), null, null, new StoreCheckinDetailFragment.CheckLocationEnabledCoroutine(fragment, null), 3);
        return Unit.INSTANCE;
    }
}
