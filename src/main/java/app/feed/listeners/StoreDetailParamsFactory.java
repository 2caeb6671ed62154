/*
 * Builds the Koin parameters for the store detail screen from the fragment's argument bundle. It
 * reads the same keys as the promo factory, but the packed ShareViewModel.Params takes the parsed
 * close destination first. The result is the only entry of a ParametersHolder, and
 * requireArguments throws if the fragment has no arguments.
 */
package app.feed.listeners;

import android.net.Uri;
import android.os.BaseBundle;

import app.commerce.ShareViewModel;

import com.galdatec.hatch.feed.presentation.view.StoreDetailFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolder;
import kotlin.collections.ArraysKt;

public final class StoreDetailParamsFactory implements Function0 {
    public StoreDetailParamsFactory(StoreDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final StoreDetailFragment fragment;

    public final Object invoke() {
        BaseBundle arguments = this.fragment.requireArguments();
        String itemId = arguments.getString("itemId");
        // A missing itemId fails at once; the other strings may be null and absent booleans read
        // as false.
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
        boolean isFromDeepLink = arguments.getBoolean("isFromDeepLink");
        // The argument order differs from the promo factory, so reorder with care.
        java.util.List list = ArraysKt.toMutableList(new Object[]{new ShareViewModel.Params(uri, itemId, itemImageUrl, sourceScreen, useEnterTransition, showBackButton, isFromDeepLink)});
        return new ParametersHolder(list, null);
    }
}
