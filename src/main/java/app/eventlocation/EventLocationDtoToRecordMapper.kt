/*
 * Turns an EventLocationDTO into an EventLocation record by copying each value unchanged,
 * splitting the nested coordinates into separate latitude and longitude and moving the snake_case
 * checkin_* settings to the record's camelCase names.
 */
package app.eventlocation

import com.galdatec.hatch.firebase.model.EventLocationDTO
import app.geofence.EventLocation
import address.regions.Converter

class EventLocationDtoToRecordMapper : Converter<EventLocationDTO, EventLocation> {
    override fun convert(input: EventLocationDTO): EventLocation {
        // run makes the DTO the receiver, so its properties are read without a prefix, and the
        // built EventLocation is the block's result; no value is checked, defaulted or converted.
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
                notificationPausePeriodHours = checkin_notification_pause_period_hours,
                nearbyGeofenceRadiusMeters = checkin_nearby_geofence_radius_meters,
                eventGeofenceRadiusMeters = checkin_event_geofence_radius_meters,
                nearbyNotificationMessage = checkin_nearby_notification_text,
                checkinNotificationMessage = checkin_event_notification_text,
                detailScreenDefaultButtonLabel = checkin_default_button_text,
                detailScreenNearbyButtonLabel = checkin_nearby_button_text,
                detailScreenCheckinButtonLabel = checkin_event_button_text,
            )
        }
    }
}
