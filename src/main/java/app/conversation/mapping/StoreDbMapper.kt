/*
 * Converts a list of store records from the network into StoreDb rows, turning identifiers, postal
 * codes, coordinates and schedule times into numbers. Each schedule day becomes a StoreScheduleDb
 * with separate open and close hour objects and a boolean open flag. convert takes an untyped
 * argument and hands it to toStoreDbs.
 */
package app.conversation.mapping

import app.model.StoreScheduleDb
import app.model.StoreScheduleHoursDb
import com.galdatec.hatch.network.dto.StoreDTO
import com.galdatec.hatch.persistence.entity.StoreDb
import address.regions.Converter

class StoreDbMapper : Converter<Any, Any> {

    override fun convert(data: Any): Any {
        // The cast cannot check the element type at runtime, so a list of some other type fails
        // only when toStoreDbs reads a field.
        val dto = data as List<StoreDTO>
        return toStoreDbs(dto)
    }

    fun toStoreDbs(storeResponse: List<StoreDTO>): List<StoreDb> {
        return storeResponse.map { record ->
            StoreDb(
                storeId = record.locator_id.toInt(),
                name = record.name,
                street_address = record.street_address,
                city = record.city,
                postal_code = record.postal_code.toInt(),
                country = record.country,
                address_region = record.address_region,
                latitude = record.latitude.toDouble(),
                longitude = record.longitude.toDouble(),
                mobile_phone = record.mobile_phone,
                schedule = record.schedule.map { scheduleItem ->
                    val openTime = scheduleItem.open
                    val closeTime = scheduleItem.close
                    /**
                     * store_open goes through String.toBoolean, so only "true" in any letter case
                     * gives true. Values such as "yes" or "1" give false.
                     */
                    StoreScheduleDb(
                        day = scheduleItem.day,
                        open = StoreScheduleHoursDb(
                            hour = openTime.hour.toInt(),
                            minute = openTime.minute.toInt(),
                            format = openTime.format
                        ),
                        close = StoreScheduleHoursDb(
                            hour = closeTime.hour.toInt(),
                            minute = closeTime.minute.toInt(),
                            format = closeTime.format
                        ),
                        storeOpen = scheduleItem.store_open.toBoolean()
                    )
                }
            )
        }
    }
}
