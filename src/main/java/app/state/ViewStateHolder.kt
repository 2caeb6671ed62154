package app.state

/** A scanned view's state: its widget value and the properties recorded for it by name. */
class ViewStateHolder {
    var widgetValue: String? = null
    val properties: MutableMap<String, Any?> = LinkedHashMap()

    fun addProperty(value: Any?, name: String) {
        properties[name] = value
    }
}
