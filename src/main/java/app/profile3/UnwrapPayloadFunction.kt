/*
 * Maps a Gender2 to its displayName, for use wherever a (Gender2) -> String function is expected.
 */
package app.profile3

import address.regions.Gender2

internal class UnwrapPayloadFunction : (Gender2) -> String {
    override fun invoke(gender: Gender2): String {
        return gender.displayName
    }
}
