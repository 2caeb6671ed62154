/*
 * Logger whose logging calls do nothing, shared through the singleton INSTANCE.
 */
package app.logging3;

import java.io.Serializable;

import log.Logger;

public final class NopLogger implements Logger, Serializable {
    public static final NopLogger INSTANCE = new NopLogger();

    @Override
    public final void trace() {
    }

    @Override
    public final String getName() {
        return "NOP";
    }

    @Override
    public final void debug(String str) {
    }

    @Override
    public final String toString() {
        String name = getClass().getName();
        // Gives, for example, "app.logging3.NopLogger(NOP)".
        return name + "(NOP)";
    }
}
