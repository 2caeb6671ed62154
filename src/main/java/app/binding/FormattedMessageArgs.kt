package app.binding

/** A message with no format arguments and no banner, as the Kotlin callers write it. */
fun FormattedMessage(resId: Int): FormattedMessage = FormattedMessage(resId, emptyArray(), null)
