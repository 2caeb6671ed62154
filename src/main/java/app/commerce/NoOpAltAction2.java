/*
 * Callback with no effect that only returns Unit when invoked, for any API that needs a Function0.
 */
package app.commerce;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAltAction2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
