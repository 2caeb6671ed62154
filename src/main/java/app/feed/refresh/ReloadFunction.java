/*
 * Zero-argument function, same as RefreshFunction: it calls fetchProduct(true) on the view model
 * and returns Unit.
 */
package app.feed.refresh;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadFunction implements Function0 {
    public final ProductDetailViewModel viewModel;

    public ReloadFunction(ProductDetailViewModel productDetailViewModel) {
        this.viewModel = productDetailViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.fetchProduct(true);
        return Unit.INSTANCE;
    }
}
