/*
 * ObjectBox entity holding one store code, with an ObjectBox-assigned id.
 */
package com.galdatec.hatch.persistence.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ActiveStoreGeofenceId(
    @Id var id: Long = 0,
    val storeCode: String,
)
