/*
 * Function0 that does nothing and returns Unit: a no-op callback.
 */
package app.rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0 {
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
