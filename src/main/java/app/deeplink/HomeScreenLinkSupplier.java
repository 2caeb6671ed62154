/*
 * Zero-argument function whose work depends on kind. Kind 0 reads the Home link stored in a
 * HomeFragment's arguments, and any other kind posts an EmptyMediaItem navigation event on an
 * EarnDetailViewModel.
 */
package app.deeplink;

import android.os.Bundle;

import app.commerce.EarnDetailViewModel;
import app.ui.NavigationTarget;
import app.ui.OneShotEvent;

import com.galdatec.hatch.presentation.HomeFragment;
import com.galdatec.hatch.uicommon.navigation.MainScreenLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeScreenLinkSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public HomeScreenLinkSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // target must be a HomeFragment here, else the cast fails, and a fragment without
                // arguments yields null instead of a link.
                Bundle arguments = ((HomeFragment) target).getArguments();
                return (MainScreenLink.Home) (arguments != null ? arguments.getSerializable("SCREEN_SUB_PATH") : null);
            // For every kind other than 0, target must be an EarnDetailViewModel, and the call
            // returns Unit.
            default:
                ((EarnDetailViewModel) target).getNavigationEvent().setValue(new OneShotEvent<>(NavigationTarget.EmptyMediaItem.INSTANCE));
                return Unit.INSTANCE;
        }
    }
}
