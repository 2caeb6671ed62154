/*
 * When invoked, publishes a close-navigation event on the check-in view model's checkinLiveData
 * and picks the destination from the view model's params. Each call wraps a fresh target in a new
 * OneShotEvent.
 */
package app.commerce;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.ui.NavigationTarget;
import app.ui.OneShotEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublishUriStateAction implements Function0 {
    public final StoreCheckinViewModel owner;

    @Override
    public Object invoke() {
        MutableLiveData eventLiveData = owner.checkinLiveData;
        Uri onCloseDestinationUri = owner.getParams().onCloseDestinationUri;
        NavigationTarget navTarget;
        // With an onCloseDestinationUri, navigation goes to that URI with
        // PopUpToRootNavOptionsAlias options; without one, the EmptyMediaItem target is sent
        // instead.
        if (onCloseDestinationUri != null) {
            navTarget = new NavigationTarget.NavigateWithOptions(onCloseDestinationUri, new PopUpToRootNavOptionsAlias());
        } else {
            navTarget = NavigationTarget.EmptyMediaItem.INSTANCE;
        }
        // LiveData.setValue must run on the main thread, so this callback must be invoked there.
        eventLiveData.setValue(new OneShotEvent<>(navTarget));
        return Unit.INSTANCE;
    }

    public PublishUriStateAction(StoreCheckinViewModel owner) {
        super();
        this.owner = owner;
    }
}
