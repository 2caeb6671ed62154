package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.activities.ActivityMapper2
import app.recommendations.RewardActivityLoader

/** Several dependency factories in one class; [variant] selects the one that is built. */
class UnitOrDefaultFactory(@JvmField val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (variant) {
        // Builds a new ActivityMapper2 on each call. Every other variant returns the
        // RewardActivityLoader object itself.
        0 -> ActivityMapper2()
        else -> RewardActivityLoader
    }
}
