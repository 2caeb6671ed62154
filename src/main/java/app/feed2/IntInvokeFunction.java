/*
 * Turns a RemovePriceRangeFilterRef into a no-argument Kotlin Function0. The function calls it
 * with the stored index first and null second, then returns Unit.
 */
package app.feed2;

import app.commerce.FilterStateLambda.FilterSectionLambda.RemovePriceRangeFilterRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntInvokeFunction implements Function0 {
    public final RemovePriceRangeFilterRef handler;
    public final int index;

    public IntInvokeFunction(
            final RemovePriceRangeFilterRef handler,
            final int index
    ) {
        super();

        this.handler = handler;
        this.index = index;
    }

    @Override
    public Object invoke() {
        handler.invoke(index, null);

        return Unit.INSTANCE;
    }
}
