/*
 * Shared action with two behaviours chosen by kind: 0 clears the first slot of a filter panel's
 * selection pair and refreshes the panel, and any other value marks a store check-in view model's
 * requirement as location off. The target must be of the class its kind casts to, or the cast
 * throws ClassCastException.
 */
package app.filter;

import com.galdatec.hatch.feed.presentation.view.StoreCheckinDetailFragment;

import app.commerce.StoreCheckinViewModel;

import chatmessages.CheckinStatus;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogAction implements Function0 {

    public final int kind;
    public final Object target;

    public DialogAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                FilterPanelState panelState = (FilterPanelState) this.target;
                Pair selection = panelState.selection;
                Object second = selection.getSecond();
                // Mirror of ClearSecondSelectionAction, keeping the second slot and setting the
                // first to null.
                panelState.selection = new Pair<>(null, second);
                panelState.updateList();
                panelState.updateActions();
                return Unit.INSTANCE;
            }
            default: {
                StoreCheckinViewModel viewModel = ((StoreCheckinDetailFragment) this.target).getViewModel();
                CheckinStatus status = CheckinStatus.LOCATION_OFF;
                // Store counterpart of SetLocationOffAction, writing LOCATION_OFF into the
                // requirement field.
                viewModel.getStoreRequirement().set(status);
                return Unit.INSTANCE;
            }
        }
    }
}
