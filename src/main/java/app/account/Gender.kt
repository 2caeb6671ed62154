package app.account

import app.host.OwnIdSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Ids for the different genders
 *
 * [fallbackValue] is used when [useValue] is false
 * [value] is used when [useValue] is true
 */
sealed class Gender(
    val fallbackValue: String,
    val value: String
) : KoinComponent {
    /**
     * This is a Koin lookup, and it fails if no OwnIdSettings definition is registered when it is
     * first read.
     */
    private val settings: OwnIdSettings by inject()

    /**
     * Reading settings here means that creating any case throws at once if Koin has no
     * OwnIdSettings.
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

    data object Man : Gender("6233", "6828")
    data object Woman : Gender("6236", "6831")
    data object TransMan : Gender("6239", "6834")
    data object TransWoman : Gender("6242", "6837")
    data object Nonbinary : Gender("6245", "6840")
    data object PreferNotToSay : Gender("6248", "6843")
    data object OtherGender : Gender("6251", "6846")
}
