/*
 * Rebuilds an ActiveEventLocationGeofence from a stored ActiveEventLocation entity by copying each
 * value one to one. Only the names change: name becomes locationName, checkinRadius becomes
 * checkinRadiusMeters and nearbyRadius becomes nearbyRadiusMeters.
 * EventLocationRecordToEntityMapper does the reverse, so a field added on one side must be added
 * in both mappers to survive a store-and-load round trip.
 */
package app.eventlocation

import com.galdatec.hatch.persistence.entity.ActiveEventLocation
import app.geofence.ActiveEventLocationGeofence
import address.regions.Converter

internal class EventLocationEntityToRecordMapper : Converter<ActiveEventLocation, ActiveEventLocationGeofence> {
    override fun convert(input: ActiveEventLocation): ActiveEventLocationGeofence {
        // The radius values are copied as they are, with no unit conversion or rounding.
        return ActiveEventLocationGeofence(
            locationId = input.locationId,
            locationName = input.name,
            eventName = input.eventName,
            latitude = input.latitude,
            longitude = input.longitude,
            notificationPausePeriodHours = input.notificationPausePeriodHours,
            activityId = input.activityId,
            campaignId = input.campaignId,
            checkinRadiusMeters = input.checkinRadius,
            nearbyRadiusMeters = input.nearbyRadius,
            checkinNotificationMessage = input.checkinNotificationMessage,
            nearbyNotificationMessage = input.nearbyNotificationMessage,
            detailScreenDefaultButtonLabel = input.detailScreenDefaultButtonLabel,
            detailScreenNearbyButtonLabel = input.detailScreenNearbyButtonLabel,
            detailScreenCheckinButtonLabel = input.detailScreenCheckinButtonLabel,
        )
    }
}
