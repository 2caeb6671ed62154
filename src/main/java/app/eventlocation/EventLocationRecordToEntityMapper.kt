/*
 * Turns an ActiveEventLocationGeofence record into the ActiveEventLocation entity for storage by
 * copying every value across. It is the exact inverse of EventLocationEntityToRecordMapper, with
 * the same three renamed pairs: locationName to name and the two radius fields.
 */
package app.eventlocation

import com.galdatec.hatch.persistence.entity.ActiveEventLocation
import app.geofence.ActiveEventLocationGeofence
import address.regions.Converter

internal class EventLocationRecordToEntityMapper : Converter<ActiveEventLocationGeofence, ActiveEventLocation> {
    override fun convert(input: ActiveEventLocationGeofence): ActiveEventLocation {
        // Named arguments mean the message and label fields can be listed in a different order
        // than in the reverse mapper without changing which column gets which value.
        return ActiveEventLocation(
            locationId = input.locationId,
            name = input.locationName,
            eventName = input.eventName,
            latitude = input.latitude,
            longitude = input.longitude,
            notificationPausePeriodHours = input.notificationPausePeriodHours,
            activityId = input.activityId,
            campaignId = input.campaignId,
            checkinRadius = input.checkinRadiusMeters,
            nearbyRadius = input.nearbyRadiusMeters,
            nearbyNotificationMessage = input.nearbyNotificationMessage,
            checkinNotificationMessage = input.checkinNotificationMessage,
            detailScreenNearbyButtonLabel = input.detailScreenNearbyButtonLabel,
            detailScreenCheckinButtonLabel = input.detailScreenCheckinButtonLabel,
            detailScreenDefaultButtonLabel = input.detailScreenDefaultButtonLabel,
        )
    }
}
