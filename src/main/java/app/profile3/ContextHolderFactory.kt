/*
 * Builds a new PlaceLookup2 from the fragment's context on each call. requireContext throws when
 * the fragment is not attached.
 */
package app.profile3

import app.host.PlaceLookup as PlaceLookup2
import com.galdatec.hatch.profile.presentation.EditProfileFragment

class ContextHolderFactory(val fragment: EditProfileFragment) : () -> PlaceLookup2 {
    override fun invoke(): PlaceLookup2 =
        PlaceLookup2(fragment.requireContext())
}
