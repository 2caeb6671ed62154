package app.di6

import app.activity.ActivityRepository
import app.feed.GetRewardItemUseCase
import app.feed.GetRewardsUseCase
import app.mapper.OrderInteractor
import app.pairs.ResultPair
import kotlin.jvm.functions.Function2

class RouterFactory : Function2<df.a_2, af.a_2, GetRewardItemUseCase> {
    /**
     * Four positional dependencies. ActivityRepository is app.activity's, not app.activities'.
     * Keep GetRewardItemUseCase's parameter order.
     */
    override fun invoke(scope: df.a_2, parameters: af.a_2): GetRewardItemUseCase = GetRewardItemUseCase(
        scope.b(null, null, ActivityRepository::class),
        scope.b(null, null, GetRewardsUseCase::class),
        scope.b(null, null, ResultPair::class),
        scope.b(null, null, OrderInteractor::class)
    )
}
