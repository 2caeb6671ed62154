/*
 * A completion callback for the delete coroutine. Whatever the cause, it clears the loading flag.
 */
package app.profile3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteAccountErrorHandler implements Function1 {
    public final DeleteAccountViewModel viewModel;

    public DeleteAccountErrorHandler(DeleteAccountViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object cause) {
        // The cause is ignored: it is null on normal completion and a throwable otherwise.
        this.viewModel.deleteLoading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
