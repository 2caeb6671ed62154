package time

import java.util.TimeZone

/**
 * Gives the time in the zone it is built with; the conversations module builds it on the UTC zone
 * bound under "UTC_TIME_ZONE_TAG".
 */
class TimeProvider(val timeZone: TimeZone)
