/*
 * Keeps a list of callbacks that is emptied whenever the event bus given at construction reports a
 * reset. Start and stop events change nothing.
 */
package app.listeners;

import java.util.ArrayList;

import com.galdatec.hatch.AppEvents;

public final class ClearingListenerRegistry {
    public final ArrayList callbacks = new ArrayList();
    public ClearingListenerRegistry(AppEvents eventBus) {
        eventBus.addListener(new AppEvents.Listener() {
            @Override
            public final void onReset() {
                ClearingListenerRegistry.this.callbacks.clear();
            }

            @Override
            public final void onStarted() {
            }

            @Override
            public final void onStopped() {
            }
        });
    }
}
