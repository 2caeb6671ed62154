/*
 * Maps an Ethnicity to its displayName, for use wherever an (Ethnicity) -> String function is
 * expected.
 */
package app.profile3

import address.regions.Ethnicity

internal class UnwrapItemFunction : (Ethnicity) -> String {
    override fun invoke(ethnicity: Ethnicity): String {
        return ethnicity.displayName
    }
}
