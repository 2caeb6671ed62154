package config

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Registered in AppModule under qualifier "4606"; the value comes from its setting in LocalSettings. */
internal class Value4606Supplier(private val variant: Int) : Function2<Scope, ParametersHolder, String> {
    override fun invoke(p1: Scope, p2: ParametersHolder): String = LocalSettings.value("4606")
}
