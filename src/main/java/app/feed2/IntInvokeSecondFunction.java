/*
 * Same shape as IntInvokeFunction, but it passes null first and the stored index second to the
 * RemovePriceRangeFilterRef, then returns Unit as Function0 requires.
 */
package app.feed2;

import app.commerce.FilterStateLambda.FilterSectionLambda.RemovePriceRangeFilterRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntInvokeSecondFunction implements Function0 {
    public final RemovePriceRangeFilterRef handler;
    public final int index;

    public IntInvokeSecondFunction(
            final RemovePriceRangeFilterRef handler,
            final int index
    ) {
        super();

        this.handler = handler;
        this.index = index;
    }

    @Override
    public Object invoke() {
        handler.invoke(null, index);

        return Unit.INSTANCE;
    }
}
