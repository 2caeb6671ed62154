package app.di6

import fallback.EmptyCodec
import kotlin.jvm.functions.Function2
import product.CardNumberCodec

/** Several dependency factories in one class; [variant] selects the one that is built. */
class CardNumberOrCodecFactory(@JvmField val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    override fun invoke(scope: df.a_2, parameters: af.a_2): Any = when (variant) {
        // The String is requested with bf.a_2("4111") as its second argument, while the other
        // lookups pass null.
        0 -> CardNumberCodec(scope.b(null, bf.a_2("4111"), String::class))
        else -> EmptyCodec()
    }
}
