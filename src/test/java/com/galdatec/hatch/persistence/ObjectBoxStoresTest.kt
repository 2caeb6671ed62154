/*
 * Builds an ObjectBox store once for the class from a model of three entities and sets it on
 * DatabaseHolder, through which StoreDbStore and FavoriteStore then work. One test saves two
 * stores in a transaction and finds each by a store code; the other runs two favourite removal
 * tasks for one group sku, checks that only the second favourite is kept, then removes it. Both
 * tests share the one store.
 */
package com.galdatec.hatch.persistence

import app.database.stores.FavoriteRemovalTask
import app.database.stores.FavoriteStore
import app.database.stores.StoreDbStore
import app.model.StoreScheduleDb
import app.model.StoreScheduleHoursDb
import com.galdatec.hatch.persistence.entity.ActiveStoreGeofenceIdEntityInfo
import com.galdatec.hatch.persistence.entity.FavoriteEntity
import com.galdatec.hatch.persistence.entity.FavoriteEntityInfo
import com.galdatec.hatch.persistence.entity.StoreDb
import com.galdatec.hatch.persistence.entity.StoreDbEntityInfo
import database.DatabaseHolder
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** The app's stores over the in-memory ObjectBox: each put goes through the entity's own cursor. */
class ObjectBoxStoresTest {

    companion object {
        /**
         * Runs once before any test, so the store is set on DatabaseHolder before either test
         * reads from it.
         */
        @BeforeClass
        @JvmStatic
        fun openStore() {
            // The model gives each entity only its name, id and uid; the EntityInfo registrations
            // below must use these same names.
            val model = ModelBuilder()
            model.entity("ActiveStoreGeofenceId").id(1, 3375960357106052136L).entityDone()
            model.entity("StoreDb").id(2, 6424966927440630819L).entityDone()
            model.entity("FavoriteEntity").id(6, 1897453551919404852L).entityDone()
            DatabaseHolder.boxStore = BoxStoreBuilder(model.build())
                .entity(ActiveStoreGeofenceIdEntityInfo.INSTANCE)
                .entity(StoreDbEntityInfo.INSTANCE)
                .entity(FavoriteEntityInfo.INSTANCE)
                .build()
        }
    }

    @Test
    fun storesSavedAndFoundByStoreCode() {
        val schedule = listOf(StoreScheduleDb("Monday", StoreScheduleHoursDb(9, 0, "AM"), StoreScheduleHoursDb(6, 30, "PM")))
        // Both puts happen in one transaction on mainDatabaseBox, which the test expects to be the
        // store behind storeBox.
        DatabaseHolder.mainDatabaseBox.runInTx {
            StoreDbStore.storeBox.put(StoreDb(storeId = 42, name = "Main Street", country = "us", latitude = 47.6, longitude = -122.3, schedule = schedule))
            StoreDbStore.storeBox.put(StoreDb(storeId = 7, name = "Harbor", country = "us"))
        }
        val found = StoreDbStore.findStoreByCode("S-042")
        assertEquals("Main Street", found.name)
        // A delta of 0.0 demands that the stored double comes back exactly.
        assertEquals(-122.3, found.longitude, 0.0)
        assertEquals(schedule, found.schedule)
        // The put is expected to give the store an id above zero.
        assertTrue(found.id > 0)
        assertEquals("Harbor", StoreDbStore.findStoreByCode("7").name)
    }

    @Test
    fun favouriteReplacedUnderItsGroupSkuAndRemoved() {
        // Both favourites share groupSku "us123456" with different specificSku; the query finds
        // only the "-L" one, so the second run replaced the first.
        FavoriteRemovalTask(FavoriteEntity(specificSku = "us123456-M", groupSku = "us123456", sizeOptionId = 12), 0).run()
        FavoriteRemovalTask(FavoriteEntity(specificSku = "us123456-L", groupSku = "us123456", sizeOptionId = 13), 0).run()
        val saved = FavoriteStore.favoriteBox.query().equal(FavoriteEntityInfo.groupSkuProperty, "us123456").build().find()
        assertEquals(listOf("us123456-L"), saved.map { it.specificSku })
        assertEquals(13, saved.single().sizeOptionId)
        FavoriteStore.favoriteBox.remove(saved.single())
        // After the removal no favourite is left under the group sku.
        assertTrue(FavoriteStore.favoriteBox.query().equal(FavoriteEntityInfo.groupSkuProperty, "us123456").build().find().isEmpty())
    }
}
