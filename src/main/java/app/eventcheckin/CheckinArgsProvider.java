/*
 * Builds the Koin parameter holder that hands a check-in view model its launch arguments, read
 * from the owning fragment's argument bundle. The kind field picks the branch: 0 reads an event
 * details fragment and wraps a CheckinViewModel.Params, and any other value reads a store details
 * fragment and wraps a StoreCheckinViewModel.ActivityDetailParams. Both branches read the same six
 * bundle keys and turn the close destination into a Uri the same way.
 */
package app.eventcheckin;

import app.checkin.CheckinViewModel;
import app.commerce.StoreCheckinViewModel;

import android.net.Uri;
import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.galdatec.hatch.eventcheckin.ui.view.EventCheckinDetailsFragment;
import com.galdatec.hatch.feed.presentation.view.StoreCheckinDetailFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolder;
import kotlin.collections.ArraysKt;

/**
 * As a Function0 the holder is built lazily, only when invoke runs, so the fragment's arguments
 * must be set by then; requireArguments throws if they are not.
 */
public final class CheckinArgsProvider implements Function0 {

    /**
     * Selects the branch in invoke, and the fragment must be of the class that branch casts to, or
     * the cast throws ClassCastException.
     */
    public final int kind;
    public final Fragment fragment;

    public CheckinArgsProvider(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                EventCheckinDetailsFragment eventFragment = (EventCheckinDetailsFragment) this.fragment;
                BaseBundle bundle = eventFragment.requireArguments();
                String itemId = bundle.getString("itemId");
                // A missing item id falls back to the empty string here, whereas the store branch
                // throws instead.
                if (itemId == null) {
                    itemId = "";
                }
                String imageUrl = bundle.getString("itemImageUrl");
                String sourceScreen = bundle.getString("sourceScreen");
                // getBoolean yields false when the key is absent, so both flags default to off.
                boolean use_animation = bundle.getBoolean("useEnterTransition");
                boolean displayBack = bundle.getBoolean("showBackButton");
                String backURIString = bundle.getString("onCloseDestination");
                Uri uri = null;
                // An absent destination leaves uri null, and any exception from parsing is
                // swallowed, which also leaves it null.
                if (backURIString != null) {
                    try {
                        uri = Uri.parse(backURIString);
                    }
                    catch (Exception unused) {}
                }
                // The params object is the holder's only positional parameter, and its last
                // argument is false in both branches.
                java.util.List list = ArraysKt.toMutableList(new Object[]{new CheckinViewModel.Params(itemId, imageUrl, sourceScreen, use_animation, displayBack, uri, false)});
                return new ParametersHolder(list, null);
            }
            default: {
                StoreCheckinDetailFragment storeFragment = (StoreCheckinDetailFragment) this.fragment;
                BaseBundle bundle = storeFragment.requireArguments();
                String title = bundle.getString("itemId");
                // Unlike the event branch, a missing item id is an error here and raises
                // IllegalArgumentException.
                if (title == null) {
                    throw new IllegalArgumentException("itemId must be non-null");
                }
                String imageUrl2 = bundle.getString("itemImageUrl");
                String sourceScreen = bundle.getString("sourceScreen");
                boolean use_animation = storeFragment.requireArguments().getBoolean("useEnterTransition");
                boolean displayBack = bundle.getBoolean("showBackButton");
                String backURIString = bundle.getString("onCloseDestination");
                Uri uri = null;
                if (backURIString != null) {
                    try {
                        uri = Uri.parse(backURIString);
                    }
                    catch (Exception unused) {}
                }
                java.util.List list = ArraysKt.toMutableList(new Object[]{new StoreCheckinViewModel.ActivityDetailParams(title, imageUrl2, sourceScreen, use_animation, displayBack, uri, false)});
                return new ParametersHolder(list, null);
            }
        }
    }
}
