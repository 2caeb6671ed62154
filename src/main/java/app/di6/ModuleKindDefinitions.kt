package app.di6

import app.activities.ActivityGrouper
import app.mapper.ErrorMapper
import app.mapper.SurveyResultMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.FilterRepository

// AppModule calls these by the simple names of four modules of app.di5 (ContextDefinitions,
// CoreDefinitions, HatchDefinitions, FilterDefinitions), which are module values there, so they
// stand here.

/** Definition keyed by kind, as AppModule registers it: kind 1 builds a new ErrorMapper. */
class ContextDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ErrorMapper()
}

/** Definition keyed by kind, as AppModule registers it: kind 1 builds a new SurveyResultMapper. */
class CoreDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = SurveyResultMapper()
}

/** Definition keyed by kind, as AppModule registers it: kind 1 builds a new ActivityGrouper. */
class HatchDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ActivityGrouper()
}

/** Definition keyed by kind, as AppModule registers it: kind 1 builds a new FilterRepository, as app.di5.FilterDefinitions does. */
class FilterDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = FilterRepository(scope.get())
}
