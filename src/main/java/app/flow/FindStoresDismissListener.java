/*
 * Dialog button handler on the nearby-stores screen. It dismisses the dialog and then sends the
 * Trigger event into the view model's request channel through EventSender.
 */
package app.flow;

import android.content.DialogInterface;

import address.regions.EventSender;
import app.storelocator.StoreSelectionViewModel;

import com.galdatec.hatch.myzumiezstore.ui.view.FindNearbyStoresFragment;

public final class FindStoresDismissListener implements DialogInterface.OnClickListener {
    public final FindNearbyStoresFragment fragment;

    public FindStoresDismissListener(FindNearbyStoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the event is sent, so anything the trigger starts runs
        // after the dialog has closed.
        dialog.dismiss();
        StoreSelectionViewModel viewModel = fragment.getViewModel();
        EventSender.Trigger trigger = EventSender.Trigger.INSTANCE;
        // The shared Trigger instance is sent each time, so each click produces one more request.
        EventSender.send(viewModel.requests, trigger);
    }
}
