package com.galdatec.hatch.persistence

import app.model.StoreScheduleDb
import app.model.StoreScheduleHoursDb
import com.galdatec.hatch.persistence.entity.FavoriteEntity
import com.galdatec.hatch.persistence.entity.FavoriteEntityInfo
import com.galdatec.hatch.persistence.entity.StoreDb
import com.galdatec.hatch.persistence.entity.StoreDbEntityInfo
import database.DatabaseHolder
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Stores and favourites go through the entities' own cursors and converters into the in-memory ObjectBox. */
class ObjectBoxStoresTest {

    @Before
    fun openStore() {
        val model = ModelBuilder()
        model.entity("StoreDb").id(2, 6424966927440630819L).entityDone()
        model.entity("FavoriteEntity").id(6, 1897453551919404852L).entityDone()
        DatabaseHolder.boxStore = BoxStoreBuilder(model.build())
            .entity(StoreDbEntityInfo.INSTANCE)
            .entity(FavoriteEntityInfo.INSTANCE)
            .build()
    }

    @Test
    fun storesSavedAndFoundByStoreCode() {
        val box = DatabaseHolder.mainDatabaseBox.boxFor(StoreDb::class.java)
        val schedule = listOf(StoreScheduleDb("Monday", StoreScheduleHoursDb(9, 0, "AM"), StoreScheduleHoursDb(6, 30, "PM")))
        DatabaseHolder.mainDatabaseBox.runInTx {
            box.put(StoreDb(storeId = 42, name = "Main Street", country = "us", latitude = 47.6, longitude = -122.3, schedule = schedule))
            box.put(StoreDb(storeId = 7, name = "Harbor", country = "us"))
        }
        // As StoreDbStore.findStoreByCode: the digits of the store code are the store id.
        val found = box.query(StoreDbEntityInfo.storeIdProperty.equal("S-042".filter { it.isDigit() }.toInt()))
            .build()
            .find()
            .first()
        assertEquals("Main Street", found.name)
        assertEquals(-122.3, found.longitude, 0.0)
        assertEquals(schedule, found.schedule)
        assertTrue(found.id > 0)
        assertEquals(2, box.count())
    }

    @Test
    fun favouriteSavedAndRemoved() {
        val box = DatabaseHolder.mainDatabaseBox.boxFor(FavoriteEntity::class.java)
        val id = box.put(FavoriteEntity(specificSku = "us123456-M", groupSku = "us123456", sizeOptionId = 12))
        val saved = box.query().equal(FavoriteEntityInfo.groupSkuProperty, "us123456").build().findFirst()!!
        assertEquals(id, saved.id)
        assertEquals(12, saved.sizeOptionId)
        assertNull(saved.sizeGroupId)
        box.remove(saved)
        assertNull(box.query().equal(FavoriteEntityInfo.groupSkuProperty, "us123456").build().findFirst())
    }
}
