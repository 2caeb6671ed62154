/*
 * Switches the event check-in button to its location-off label by writing a new button state into
 * the fragment's view model.
 */
package app.eventcheckin;

import app.checkin.ButtonLabelType;
import app.checkin.EventCheckinButton;
import app.checkin.CheckinViewModel;

import com.galdatec.hatch.eventcheckin.ui.view.EventCheckinDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetLocationOffAction implements Function0 {

    public final EventCheckinDetailsFragment fragment;

    public SetLocationOffAction(EventCheckinDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        CheckinViewModel viewModel = fragment.getViewModel();
        // The second argument is null, so this state carries only the label type, and each call
        // writes a fresh object.
        EventCheckinButton state = new EventCheckinButton(ButtonLabelType.LOCATION_OFF, null);
        viewModel.buttonState.set(state);
        return Unit.INSTANCE;
    }
}
