/*
 * Gives access to the stored countries and records when they were last saved, so callers can judge
 * how fresh they are from the preference timestamp.
 */
package app.database.stores

import androidx.core.content.edit
import database.DatabaseHolder
import app.host.PreferenceHolder
import com.galdatec.hatch.persistence.entity.CountryDb
import io.objectbox.Box
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object CountryStore : KoinComponent {
    private val preferenceHolder: PreferenceHolder by inject()
    /** The same holder, for CountryRepository's last-update check. */
    val preferencesHolder: PreferenceHolder
        get() = preferenceHolder
    val countryBox: Box<CountryDb> =
        DatabaseHolder.mainDatabaseBox.boxFor(CountryDb::class.java)

    fun saveCountries(countries: ArrayList<CountryDb>) {
        // The save time goes under a fixed preference key, in milliseconds since the epoch, before
        // the database transaction runs.
        preferenceHolder.preferences.edit {
            putLong("last_time_countries_updated_key", System.currentTimeMillis())
        }

        DatabaseHolder.mainDatabaseBox.runInTx(CountriesWriteAction(countries))
    }
}
