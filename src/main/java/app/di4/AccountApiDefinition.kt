package app.di4

import app.network.api.MagentoApi
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The AccountApi single of the network module: the account calls are the shop API's, so this is
 * the MagentoApi single (MagentoRepository over the Apollo client). The network module registers
 * it with kind 0, the only kind it uses.
 */
internal class AccountApiDefinition(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, p2: ParametersHolder): Any = scope.get<MagentoApi>()
}
