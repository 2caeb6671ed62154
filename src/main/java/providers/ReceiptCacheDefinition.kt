package providers

import address.regions.ReceiptRepository
import receipt.ReceiptCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the ReceiptCache single of the conversations module on the scope's ReceiptRepository. The
 * kind is the one the conversations module registers it with.
 */
class ReceiptCacheDefinition(val kind: Int) : Function2<Scope, ParametersHolder, ReceiptCache> {
    override fun invoke(scope: Scope, params: ParametersHolder): ReceiptCache = ReceiptCache(scope.get(ReceiptRepository::class, null, null) as ReceiptRepository)
}
