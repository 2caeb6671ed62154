package di

import app.account.AccountRepository
import java.util.TimeZone
import org.koin.dsl.module
import app.mapper.ProductAnalyticsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val timeModule = module {
    factory { AccountRepository(get(), get(), get(), get(), get()) }
    // Every unqualified TimeZone injection gets this UTC instance.
    single { TimeZone.getTimeZone("UTC") }
}

/**
 * Definition keyed by kind, as app.di6.AppModule registers it: kind 2 builds a new
 * ProductAnalyticsMapper.
 */
class TimeDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ProductAnalyticsMapper()
}
