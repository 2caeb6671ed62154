package di

import app.breadcrumb.BreadcrumbRecorder
import app.mapper.ProductAnalyticsMapper
import app.mapper.ProductMapper
import org.koin.dsl.module
import app.mapper.ChildrenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val syncModule = module {
    single { ProductMapper() }
    single {
        // The product mapper is resolved before the analytics mapper is created
        get<ProductMapper>()
        ProductAnalyticsMapper()
    }
    // Each injection gets a new recorder.
    factory { BreadcrumbRecorder(get()) }
}

/**
 * Definition keyed by kind, as app.di6.AppModule registers it: kind 1 builds a new ChildrenMapper.
 */
class SyncDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ChildrenMapper()
}
