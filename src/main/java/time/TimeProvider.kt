package time

import java.util.TimeZone

/**
 * The time zone the app's times are given in: the conversations module builds it on the UTC zone
 * bound under "UTC_TIME_ZONE_TAG". No caller reads more of it yet.
 */
class TimeProvider(val timeZone: TimeZone)
