/*
 * Provider that creates a new FilterAdapter each time it is invoked.
 */
package app.filter;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactory implements Function0 {

    public ViewModelFactory() {
        super();
    }

    @Override
    public final Object invoke() {
        return new FilterAdapter();
    }
}
