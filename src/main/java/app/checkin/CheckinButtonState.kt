package app.checkin

/** The event check-in button's state, as the check-in screen's files name EventCheckinButton. */
typealias CheckinButtonState = EventCheckinButton
