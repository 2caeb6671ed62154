package app.backend

/** The app's Remote Config holder under the name that the in-app update check reads it by. */
typealias SdkInstance = FetchConfigTag
