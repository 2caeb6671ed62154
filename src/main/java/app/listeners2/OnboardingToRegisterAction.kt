/*
 * Navigation directions for the onboarding-to-register action. They pass the optional email or
 * phone under the "emailOrPhone" key, and each read of arguments builds a fresh Bundle, with null
 * stored as is.
 */
package app.listeners2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdatec.hatch.R

data class OnboardingToRegisterAction(val emailOrPhone: String?) : NavDirections {
    override val actionId: Int
        get() = R.id.onboarding_to_register_fragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("emailOrPhone", emailOrPhone)
        }

    override fun toString(): String = "OnboardingToRegisterFragment(emailOrPhone=$emailOrPhone)"
}
