package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wrapper for event data that hands out its content only once.
 */
public final class OneShotEvent<T> {

    @NonNull public final T content;
    public boolean handled;

    public OneShotEvent(@NonNull T content) {
        this.content = content;
    }

    /**
     * The first call returns content and marks it handled; later calls return null. No
     * synchronization.
     */
    @Nullable public final T getContentIfNotHandled() {
        if (this.handled) {
            return null;
        }

        this.handled = true;
        return this.content;
    }

}
