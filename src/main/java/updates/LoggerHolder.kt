package updates

/**
 * Names the source of the update worker's log lines.
 */
object LoggerHolder
