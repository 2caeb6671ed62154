package app.checkin

data class EventCheckinButton(
    val state: ButtonLabelType,
    val customMessage: String? = null,
)
