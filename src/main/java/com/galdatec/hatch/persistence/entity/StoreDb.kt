/*
 * ObjectBox entity for one store's location, contact details and opening schedule. The schedule
 * list is stored as a single JSON string column through StoreScheduleConverter.
 */
package com.galdatec.hatch.persistence.entity

import app.model.StoreScheduleDb
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Every field has a default, so the data class also has a no-argument constructor.
 */
@Entity data class StoreDb(
        @Id var id: Long = 0,
        var storeId: Int = 0,
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        var postal_code: Int = 0,
        var city: String = "",
        var country: String = "",
        var address_region: String = "",
        var mobile_phone: String = "",
        var name: String = "",
        var street_address: String = "",
        @Convert(converter = StoreScheduleConverter::class, dbType = String::class)
        var schedule: List<StoreScheduleDb> = emptyList())
