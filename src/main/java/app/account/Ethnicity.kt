package app.account

import app.host.OwnIdSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Ids for the different ethnicities
 *
 * [fallbackValue] is used when [useValue] is false
 * [value] is used when [useValue] is true
 */
sealed class Ethnicity(val fallbackValue: String, val value: String) : KoinComponent {
    /**
     * This is a Koin lookup, and it fails if no OwnIdSettings definition is registered when it is
     * first read.
     */
    private val settings: OwnIdSettings by inject()

    /**
     * Reading settings here means that creating any case throws at once if Koin has no
     * OwnIdSettings, rather than failing later.
     */
    init {
        // Resolves the settings as soon as the value is created
        settings
    }

    /**
     * This is fixed at true for every case, so resolveValue always returns value and never
     * fallbackValue.
     */
    val useValue: Boolean = true

    fun resolveValue(): String {
        return if (useValue) value else fallbackValue
    }

    /**
     * Each case pairs a fallback id with a value id; data objects are created on first access,
     * which is when the settings lookup runs.
     */
    data object American : Ethnicity("6206", "6786")
    data object Asian : Ethnicity("6209", "6789")
    data object Black : Ethnicity("6212", "6792")
    data object Hispanic : Ethnicity("6215", "6795")
    data object Middle : Ethnicity("6218", "6798")
    data object Native : Ethnicity("6221", "6801")
    data object White : Ethnicity("6224", "6804")
    data object PreferNotToSay : Ethnicity("6227", "6807")
    data object OtherEthnicity : Ethnicity("6230", "6810")
}
