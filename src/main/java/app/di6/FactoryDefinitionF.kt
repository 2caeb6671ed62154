package app.di6

import af.ParametersHolder
import app.activities.ActivityRepository
import df.Scope

class FactoryDefinitionF : (Scope, ParametersHolder) -> Any {

    /**
     * Parameters are ignored; every call returns the same ActivityRepository reference.
     */
    override fun invoke(_this: Scope, parameters: ParametersHolder): Any {
        // Always hands out the shared instance
        return ActivityRepository
    }


}
