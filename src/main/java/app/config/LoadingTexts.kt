package app.config

/**
 * The loading messages that the main screen rotates, read from the remote config key
 * "loading_texts"; the log lines about them are tagged with this name.
 */
object LoadingTexts
