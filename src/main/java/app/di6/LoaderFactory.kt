package app.di6

import app.mapper.ProductConverter
import app.product.CommerceFeedRepository
import app.product.ProductFeedRepository
import kotlin.jvm.functions.Function2

/**
 * Single-purpose factory. Its typed return spares callers the cast that the variant factories
 * need.
 */
class LoaderFactory : Function2<df.a_2, af.a_2, CommerceFeedRepository> {
    override fun invoke(scope: df.a_2, parameters: af.a_2): CommerceFeedRepository = CommerceFeedRepository(
        scope.b(null, null, ProductFeedRepository::class),
        scope.b(null, null, ProductConverter::class)
    )
}
