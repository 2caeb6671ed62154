/*
 * Callback with no effect that returns Unit, for places that require a Function0.
 */
package app.commerce;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAltAction implements Function0 {
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
