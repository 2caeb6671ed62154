package app.feed.listeners;

import app.feed.DispatchFunction;

import app.feed.refresh.ProductDetailViewModel;

import app.ui.options.OptionGroupView;

import address.regions.AsyncTask;

import product.OptionsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One callback for two jobs chosen by kind: 0 updates an OptionGroupView's submit button, and any
 * other value applies an OptionsResponse to a ProductDetailViewModel.
 */
public final class MultiActionHandler implements Function1 {
    public final int kind;
    public final Object target;

    public MultiActionHandler(Object obj, int n) {
        this.kind = n;
        this.target = obj;
    }


    @Override
    public Object invoke(Object specificationItemSubscriber) {
        switch (this.kind) {
            case 0:
                ((OptionGroupView) this.target).updateSubmitButton((Integer) specificationItemSubscriber);
                return Unit.INSTANCE;
        }
        OptionsResponse response = (OptionsResponse) specificationItemSubscriber;
        ProductDetailViewModel productDetailViewModel = (ProductDetailViewModel) target;
        // The loading flag is cleared before the color data is published.
        productDetailViewModel.loadingFlag.f(false);
        productDetailViewModel.colorState.f(response.data);
        // An empty item list triggers a further load through productSource.
        if (response.data.items.isEmpty()) {
            AsyncTask.Companion companion = AsyncTask.Companion.instance;
            DispatchFunction dispatchFunction = new DispatchFunction(productDetailViewModel, 3);
            productDetailViewModel.productSource.execute(companion, dispatchFunction);
        }
        return Unit.INSTANCE;
    }

}
