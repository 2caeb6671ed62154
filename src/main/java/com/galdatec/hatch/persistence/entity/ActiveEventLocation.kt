/*
 * ObjectBox entity storing one active event location: its identifiers and names, coordinates,
 * check-in and nearby radii, notification pause period, activity and campaign ids, and optional
 * notification messages and detail-screen button labels.
 */
package com.galdatec.hatch.persistence.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * checkinRadius and nearbyRadius have no defaults, so every construction must pass them, while an
 * id of 0 lets ObjectBox assign one on first put.
 */
@Entity
data class ActiveEventLocation(
    @Id
    var id: Long = 0,

    var locationId: String = "",
    var name: String = "",
    var eventName: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var notificationPausePeriodHours: Int = 0,
    var activityId: Int = 0,
    var campaignId: Int = 0,
    var checkinRadius: Int,
    val nearbyRadius: Int,

    var nearbyNotificationMessage: String? = null,
    var checkinNotificationMessage: String? = null,
    var detailScreenDefaultButtonLabel: String? = null,
    var detailScreenNearbyButtonLabel: String? = null,
    var detailScreenCheckinButtonLabel: String? = null,

    )
