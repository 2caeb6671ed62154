package app.feed

/**
 * The periods a reward list can be narrowed to by start date (TimePeriodMapper): the rewards that
 * started in the last week, month or three months.
 */
object TimePeriod {
    @JvmField val WEEK = NewestFilter(7)
    @JvmField val MONTH = NewestFilter(30)
    @JvmField val THREE_MONTHS = NewestFilter(90)
}
