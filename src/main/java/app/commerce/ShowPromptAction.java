/*
 * Callback that, when invoked, calls loadItems(true) on the FeedViewModel held in the dialog
 * field.
 */
package app.commerce;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowPromptAction implements Function0 {
    public final FeedViewModel dialog;

    @Override
    public Object invoke() {
        dialog.loadItems(true);
        return Unit.INSTANCE;
    }

    public ShowPromptAction(FeedViewModel dialog) {
        super();
        this.dialog = dialog;
    }
}
