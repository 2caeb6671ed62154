package app.chat

/**
 * The chat's local data, a single of app.di.core.CoreModuleDefinition (built by
 * app.di10.LocalDataDefinitions); no file of the build reads anything from it.
 */
class ChatLocalStore
