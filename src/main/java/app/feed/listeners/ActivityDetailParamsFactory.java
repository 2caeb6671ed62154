/*
 * Builds the Koin parameters for the activity detail view model from the fragment's argument
 * bundle. It reads the item id, image URL, source screen, transition and back-button flags, and an
 * optional close destination, then packs them into one EarnDetailViewModel.Params. That object
 * becomes the single entry of a ParametersHolder, and requireArguments throws if the fragment has
 * no arguments when invoke runs.
 */
package app.feed.listeners;

import android.net.Uri;
import android.os.BaseBundle;

import app.commerce.EarnDetailViewModel;

import com.galdatec.hatch.feed.presentation.view.ActivityDetailFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolder;
import kotlin.collections.ArraysKt;

public final class ActivityDetailParamsFactory implements Function0 {
    public ActivityDetailParamsFactory(ActivityDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final ActivityDetailFragment fragment;

    public final Object invoke() {
        BaseBundle arguments = this.fragment.requireArguments();
        String itemId = arguments.getString("itemId");
        // A missing itemId fails at once, while the other strings may come back null and absent
        // booleans read as false.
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
            // If parsing the destination throws, the exception is swallowed and uri stays null, so
            // the screen still opens without a close destination.
            try {
                uri = Uri.parse(onCloseDestination);
            } catch (Exception unused) {
            }
        }
        java.util.List list = ArraysKt.toMutableList(new Object[]{new EarnDetailViewModel.Params(itemId, itemImageUrl, sourceScreen, useEnterTransition, showBackButton, uri)});
        return new ParametersHolder(list, null);
    }
}
