/*
 * Wraps a FeedViewModel as a () -> Unit callback; each invoke calls reload and returns Unit,
 * exactly as ClearCallback does.
 */
package app.storelocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshCallback implements Function0 {
    public final FeedViewModel viewModel;

    public RefreshCallback(FeedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.reload();
        return Unit.INSTANCE;
    }
}
