/*
 * Confirm button handler for the size dialog that hands the chosen item, if there is one, to the
 * callback and closes the bottom sheet.
 */
package app.filter;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SortConfirmClickListener implements View.OnClickListener {

    public final SizeDialog sizeDialog;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final Function1 callback;

    public SortConfirmClickListener(SizeDialog sizeDialog, com.google.android.material.bottomsheet.BottomSheetDialog dialog, Function1 callback) {
        this.sizeDialog = sizeDialog;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        SizeDialog.SizeDialogItem selectedItem = sizeDialog.selectedItem;
        // With no item chosen the callback is skipped, but the dialog is still dismissed, so
        // confirm always closes it.
        if (selectedItem != null) {
            callback.invoke(selectedItem);
        }

        dialog.dismiss();
    }
}
