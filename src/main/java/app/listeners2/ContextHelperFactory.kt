/*
 * Each call builds a new PlaceLookup from the fragment's context; requireContext throws if the
 * fragment is not attached.
 */
package app.listeners2

import app.host.PlaceLookup
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment

class ContextHelperFactory(
    private val fragment: RegisterFragment
) : () -> PlaceLookup {
    override fun invoke(): PlaceLookup {
        val context = fragment.requireContext()
        return PlaceLookup(context)
    }
}
