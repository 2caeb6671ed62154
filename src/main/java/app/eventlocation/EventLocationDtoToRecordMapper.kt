package app.eventlocation

import com.galdatec.hatch.firebase.model.EventLocationDTO
import app.geofence.EventLocation
import address.regions.Converter

internal class EventLocationDtoToRecordMapper : Converter<EventLocationDTO, EventLocation> {
    override fun convert(input: EventLocationDTO): EventLocation {
        // Inside run the DTO is the receiver, so each bare name on the right reads the DTO. The
        // nested coordinates become latitude and longitude, and every other value is copied
        // unchanged.
        return input.run {
            EventLocation(
                id = id,
                name = name,
                eventName = eventName,
                eventCampaignId = eventCampaignId,
                startDateTime = startDateTime,
                endDateTime = endDateTime,
                latitude = coordinates.latitude,
                longitude = coordinates.longitude,
                checkinNotificationPausePeriodHours = checkinNotificationPausePeriodHours,
                checkinNearbyGeofenceRadiusMeters = checkinNearbyGeofenceRadiusMeters,
                checkinEventGeofenceRadiusMeters = checkinEventGeofenceRadiusMeters,
                checkinNearbyNotificationText = checkinNearbyNotificationText,
                checkinEventNotificationText = checkinEventNotificationText,
                checkinDefaultButtonText = checkinDefaultButtonText,
                checkinNearbyButtonText = checkinNearbyButtonText,
                checkinEventButtonText = checkinEventButtonText,
            )
        }
    }
}
