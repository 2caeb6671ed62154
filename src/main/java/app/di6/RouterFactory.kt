/*
 * Builds a GetRewardItemUseCase from four scope lookups: the activity repository,
 * GetRewardsUseCase, a ResultPair and an OrderInteractor.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.activity.ActivityRepository
import app.feed.GetRewardItemUseCase
import app.feed.GetRewardsUseCase
import app.mapper.OrderInteractor
import app.pairs.ResultPair

class RouterFactory : Function2<Scope, ParametersHolder, GetRewardItemUseCase> {
    /**
     * ActivityRepository here is app.activity's, not app.activities's. The four lookups must stay
     * in constructor order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetRewardItemUseCase = GetRewardItemUseCase(
        scope.get(ActivityRepository::class, null, null),
        scope.get(GetRewardsUseCase::class, null, null),
        scope.get(ResultPair::class, null, null),
        scope.get(OrderInteractor::class, null, null)
    )
}
