/*
 * Gender choices, each holding its display label. OtherGender takes its label from the given name,
 * and all cases compare by value.
 */
package address.regions

sealed class Gender2(val displayName: String) {

    data object Man : Gender2("Man")
    data object Nonbinary : Gender2("Nonbinary")
    data object PreferNotToSay : Gender2("Prefer not to say")
    data object TransMan : Gender2("Transgender/Trans man")
    data object TransWoman : Gender2("Transgender/Trans woman")
    data object Woman : Gender2("Woman")
    data class OtherGender(val otherGenderName: String) : Gender2(otherGenderName)
}
