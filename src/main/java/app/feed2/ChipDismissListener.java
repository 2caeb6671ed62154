/*
 * On click, runs the chip action's remove callback and then hides the chip with GONE, so it no
 * longer takes up layout space.
 */
package app.feed2;

import android.view.View;

import app.filter.FilterPanelState;

import com.google.android.material.chip.Chip;

public final class ChipDismissListener implements View.OnClickListener {
    public final FilterPanelState.ChipAction onChipAction;
    public final Chip chip;

    public ChipDismissListener(final FilterPanelState.ChipAction onChipAction, final Chip chip) {
        super();

        this.onChipAction = onChipAction;
        this.chip = chip;
    }

    @Override
    public void onClick(final View view) {
        onChipAction.getOnRemove().invoke();
        // Hidden only after the callback returns, so the chip stays visible if the callback
        // throws.
        chip.setVisibility(View.GONE);
    }
}
