package providers

import address.regions.ReceiptRepository
import address.regions.RegionsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Hands out the ReceiptRepository that RegionsHolder builds once (United States and Canada). The
 * kind is the one the conversations module registers it with.
 */
class ReceiptRepositoryDefinition(val kind: Int) : Function2<Scope, ParametersHolder, ReceiptRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): ReceiptRepository = RegionsHolder.STATES.value as ReceiptRepository
}
