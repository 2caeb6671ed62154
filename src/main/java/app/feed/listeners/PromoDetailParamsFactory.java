/*
 * Builds the Koin parameters for the promo detail view model from the fragment's argument bundle.
 * It reads the item id, image URL, source screen, transition and back-button flags, an optional
 * close destination, and a deep-link flag, then packs them into one PromoDetailViewModel.Params.
 * That object is the only entry of the ParametersHolder, and requireArguments throws if the
 * fragment has no arguments.
 */
package app.feed.listeners;

import android.net.Uri;
import android.os.BaseBundle;

import app.commerce.PromoDetailViewModel;

import com.galdatec.hatch.feed.presentation.view.PromoDetailFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolder;
import kotlin.collections.ArraysKt;

public final class PromoDetailParamsFactory implements Function0 {
    public PromoDetailParamsFactory(PromoDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final PromoDetailFragment fragment;

    public final Object invoke() {
        BaseBundle arguments = this.fragment.requireArguments();
        String itemId = arguments.getString("itemId");
        // A missing itemId fails at once; the other strings may be null.
        if (itemId == null) {
            throw new IllegalArgumentException("itemId must be non-null");
        }
        String itemImageUrl = arguments.getString("itemImageUrl");
        String sourceScreen = arguments.getString("sourceScreen");
        boolean useEnterTransition = this.fragment.requireArguments().getBoolean("useEnterTransition");
        boolean showBackButton = arguments.getBoolean("showBackButton");
        String onCloseDestination = arguments.getString("onCloseDestination");
        Uri uri = null;
        if (onCloseDestination != null) {
            // A destination that throws while parsing is dropped, leaving uri null.
            try {
                uri = Uri.parse(onCloseDestination);
            } catch (Exception unused) {
            }
        }
        // An absent flag reads as false, so the screen counts as not opened from a deep link.
        boolean isFromDeepLink = arguments.getBoolean("isFromDeepLink");
        java.util.List list = ArraysKt.toMutableList(new Object[]{new PromoDetailViewModel.Params(itemId, itemImageUrl, sourceScreen, useEnterTransition, showBackButton, uri, isFromDeepLink)});
        return new ParametersHolder(list, null);
    }
}
