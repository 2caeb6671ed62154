package app.di6

import org.koin.core.parameter.ParametersHolder
import app.feed.ToggleFavoriteUseCase
import checkin.EventCheckinNotifier
import org.koin.core.scope.Scope

class SwitchingFactoryDefinitionC(val switch: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(_this: Scope, parameters: ParametersHolder): Any {
        // Only switch 0 gives ToggleFavoriteUseCase; every other value creates a new
        // HatchActivityType() per call.
        return when (switch) {
            0 -> ToggleFavoriteUseCase(_this.get(), _this.get(), _this.get())
            else -> EventCheckinNotifier.HatchActivityType()

        }
    }


}
