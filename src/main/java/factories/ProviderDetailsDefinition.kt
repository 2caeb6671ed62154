package factories

import android.content.Context
import provider.ProviderDetails
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the ProviderDetails single of the conversations module on the application Context. The
 * kind is the one the conversations module registers it with.
 */
class ProviderDetailsDefinition(val kind: Int) : Function2<Scope, ParametersHolder, ProviderDetails> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProviderDetails = ProviderDetails(scope.get(Context::class, null, null) as Context)
}
