package app.di10

import config.LocalSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Registered in config.AppModule under qualifier "4704"; the value comes from its setting in LocalSettings. */
class Value4704Supplier(private val variant: Int) : Function2<Scope, ParametersHolder, String> {
    override fun invoke(p1: Scope, p2: ParametersHolder): String = LocalSettings.value("4704")
}
