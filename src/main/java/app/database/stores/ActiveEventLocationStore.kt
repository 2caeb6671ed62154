/*
 * Opens the active event location box from the main database once, on first use of the object, and
 * hands out a fresh query builder on each call.
 */
package app.database.stores

import database.DatabaseHolder
import com.galdatec.hatch.persistence.entity.ActiveEventLocation
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import org.koin.core.component.KoinComponent

object ActiveEventLocationStore : KoinComponent {
    val activeEventLocationBox: Box<ActiveEventLocation> =
        DatabaseHolder.mainDatabaseBox.boxFor(ActiveEventLocation::class.java)

    /** A new query over the active event locations. */
    fun activeEventLocationQuery(): QueryBuilder<ActiveEventLocation> = activeEventLocationBox.query()
}
