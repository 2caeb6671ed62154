/*
 * Starts loading the activity named by the check-in view model's params. It passes a
 * HomeFeedSwitchObserver bound to the same view model to receive the result.
 */
package app.commerce;

import feed.navigation.HomeFeedSwitchObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartCheckinAction implements Function0 {
    public final StoreCheckinViewModel owner;

    @Override
    public Object invoke() {
        StoreCheckinViewModel viewModel = owner;
        StoreCheckinViewModel.ActivityDetailParams arguments = viewModel.getParams();
        // The loading indicator is turned on only when no enter transition is in use; otherwise it
        // is left as it was.
        if (!arguments.isEnterTransitionUsed()) {
            viewModel.isLoading().setEnabled(true);
        }
        viewModel.getRepository().loadActivity(arguments.getActivityId(), new HomeFeedSwitchObserver(this.owner, 1));
        return Unit.INSTANCE;
    }

    public StartCheckinAction(StoreCheckinViewModel storeCheckinViewModel) {
        super();
        this.owner = storeCheckinViewModel;
    }
}
