/*
 * Room database base class with one abstract accessor, getCampaignDao, returning a
 * StoreDefinitionType.
 */
package com.galdatec.hatch.persistence

import app.database.stores.StoreDefinitionType
import androidx.room.RoomDatabase as BaseDatabase

abstract class HatchDatabase : BaseDatabase() {
    abstract fun getCampaignDao(): StoreDefinitionType
    companion object
}
