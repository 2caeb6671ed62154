/*
 * Zero-argument function that makes the held view model call fetchProduct(true) and returns Unit,
 * so a Kotlin caller receives no value.
 */
package app.feed.refresh;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshFunction implements Function0 {
    public final ProductDetailViewModel viewModel;

    public RefreshFunction(ProductDetailViewModel productDetailViewModel) {
        this.viewModel = productDetailViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.fetchProduct(true);
        return Unit.INSTANCE;
    }
}
