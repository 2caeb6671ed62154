package app.country

/** The country codes CountriesFetcher asks CountryRepository for: the US locale's. */
val LOCALE_USA: List<String> = listOf("US")
