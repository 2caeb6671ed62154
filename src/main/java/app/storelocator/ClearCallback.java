/*
 * Zero-argument Kotlin callback that calls reload on the given FeedViewModel and returns Unit, so
 * it fits where a () -> Unit is expected.
 */
package app.storelocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearCallback implements Function0 {
    public final FeedViewModel viewModel;

    public ClearCallback(FeedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.reload();
        return Unit.INSTANCE;
    }
}
