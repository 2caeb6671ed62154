package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import fallback.EmptyCodec
import product.CardNumberCodec

/** Several dependency factories in one class; [variant] selects the one that is built. */
class CardNumberOrCodecFactory(@JvmField val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (variant) {
        // The String is requested with StringQualifier("4111") as its second argument, while the other
        // lookups pass null.
        0 -> CardNumberCodec(scope.get(String::class, StringQualifier("4111"), null))
        else -> EmptyCodec()
    }
}
