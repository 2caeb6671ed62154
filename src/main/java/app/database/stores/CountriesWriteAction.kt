package app.database.stores

import com.galdatec.hatch.persistence.entity.CountryDb

/**
 * The write of CountryStore.saveCountries, run in one transaction: the fetched countries take the
 * place of the stored ones.
 */
class CountriesWriteAction(private val countries: List<CountryDb>) : Runnable {
    override fun run() {
        CountryStore.countryBox.removeAll()
        CountryStore.countryBox.put(countries)
    }
}
