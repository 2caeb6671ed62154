package app.rewards.listeners

import app.commerce.StoreListViewState
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * The reward list's view model parameters: the StoreListViewState qualified "rewardsFeedData" of
 * the "UiScope" scope, as the commerce and earn feeds get theirs.
 */
class ScopeProvider : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(
        GlobalContext.get().getOrCreateScope("UiScope", named("UiScope"))
            .get<StoreListViewState>(named("rewardsFeedData"))
    )
}
