/*
 * When invoked, starts the fragment's location-enabled check as a coroutine and returns Unit at
 * once without waiting for the check.
 */
package app.feed.listeners;

import com.galdatec.hatch.feed.presentation.view.StoreCheckinDetailFragment;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;

public final class StoreCheckinLaunchAction implements Function0 {
    public StoreCheckinLaunchAction(StoreCheckinDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final StoreCheckinDetailFragment fragment;

    public final Object invoke() {
        StoreCheckinDetailFragment fragment = this.fragment;
        // The lifecycle scope ties the coroutine to the fragment, so it is cancelled when the
        // fragment's lifecycle is destroyed. The DEFAULT start schedules it right away.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StoreCheckinDetailFragment.CheckLocationEnabledCoroutine(fragment, null));
        return Unit.INSTANCE;
    }
}
