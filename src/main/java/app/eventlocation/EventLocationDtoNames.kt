package app.eventlocation

import com.galdatec.hatch.firebase.model.EventLocationDTO

/*
 * The event location file's fields under the names EventLocationDtoToRecordMapper reads them by
 * (the JSON names are snake_case).
 */

val EventLocationDTO.eventName: String get() = event_name

val EventLocationDTO.eventCampaignId: Int get() = event_campaign_id

val EventLocationDTO.startDateTime: String get() = start_date_time

val EventLocationDTO.endDateTime: String get() = end_date_time
