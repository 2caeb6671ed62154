/*
 * Routes each callback value to one of two targets fixed at construction, casting both the target
 * and the value to the types that branch expects.
 */
package app.feed.listeners;

import app.feed.DispatchFunction;

import app.feed.refresh.ProductDetailViewModel;

import app.recommendations.Recommendations;
import app.ui.options.OptionGroupView;

import address.regions.AsyncTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One callback for two jobs chosen by kind: 0 updates an OptionGroupView's submit button, and any
 * other value applies the favourite loaders' Recommendations to a ProductDetailViewModel.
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
        // Kind 0 expects an OptionGroupView target and an Integer value; every other kind falls
        // through to the Recommendations branch, so a mismatched pair fails with a
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((OptionGroupView) this.target).updateSubmitButton((Integer) specificationItemSubscriber);
                return Unit.INSTANCE;
        }
        Recommendations response = (Recommendations) specificationItemSubscriber;
        ProductDetailViewModel productDetailViewModel = (ProductDetailViewModel) target;
        // Loading is switched off before the items are stored, whatever the response holds.
        productDetailViewModel.getLoadingFlag().setEnabled(false);
        productDetailViewModel.getColorState().set(response.getItems());
        // Only an empty item list triggers the follow-up, which runs the product source with a
        // DispatchFunction of kind 3 built on the same view model.
        if (response.getItems().getItems().isEmpty()) {
            AsyncTask.Companion companion = AsyncTask.Companion;
            DispatchFunction dispatchFunction = new DispatchFunction(productDetailViewModel, 3);
            productDetailViewModel.getProductSource().execute(companion, dispatchFunction);
        }
        return Unit.INSTANCE;
    }

}
