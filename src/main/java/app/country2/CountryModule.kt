/*
 * Registers a single Koin instance of CountryRepository, built by CountryRepositoryFactory.
 */
package app.country2

object CountryModule {
    val module = org.koin.dsl.module {
        single(definition = CountryRepositoryFactory())
    }
}
