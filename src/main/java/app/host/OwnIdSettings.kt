package app.host

/**
 * The app's settings for the OwnID sign-in SDK.
 */
class OwnIdSettings {

    /** The product name and version that the SDK instance is created with. */
    fun version(): String = "Hatch/2.10.6"
}
