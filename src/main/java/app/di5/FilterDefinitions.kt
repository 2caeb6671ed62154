/*
 * Gives a new FilterRepository on each request, with its single argument resolved from Koin.
 */
package app.di5

import org.koin.dsl.module
import product.FilterRepository

val FilterDefinitions = module {
    factory { FilterRepository(get()) }
}
