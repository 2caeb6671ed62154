/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package app.flow;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
