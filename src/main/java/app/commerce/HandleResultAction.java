/*
 * Callback that passes a successful unread-count result, meaning the message count and whether the
 * user sent any message, into HomeViewModel's banner state.
 */
package app.commerce;

import address.regions.Either;
import app.conversations.UnreadCountResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HandleResultAction implements Function1 {
    public final HomeViewModel owner;

    @Override
    public Object invoke(Object unreadCountEither) {
        // Only an Either.Right is acted on; any other value, including a Left, is ignored and Unit
        // is still returned.
        if (unreadCountEither instanceof Either.Right unreadCountResult) {
            // The Right must carry an UnreadCountResult; any other payload throws
            // ClassCastException here.
            UnreadCountResult result = (UnreadCountResult) unreadCountResult.getValue();
            HomeViewModel.updateBannerState(this.owner, result.unreadMessagesCount, result.didUserSendAnyMessages);
        }
        return Unit.INSTANCE;
    }

    public HandleResultAction(HomeViewModel owner) {
        super();
        this.owner = owner;
    }
}
