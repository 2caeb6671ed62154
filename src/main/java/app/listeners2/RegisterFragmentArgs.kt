/*
 * Holds the single navigation argument of the register screen and rebuilds it from a Bundle, with
 * value equality on emailOrPhone.
 */
package app.listeners2

import android.os.Bundle
import androidx.navigation.NavArgs

class RegisterFragmentArgs(
    val emailOrPhone: String?
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterFragmentArgs) return false

        return emailOrPhone == other.emailOrPhone
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for a null emailOrPhone, so two null-argument
        // instances are equal and hash alike.
        return emailOrPhone.hashCode()
    }

    override fun toString(): String {
        return "RegisterFragmentArgs(emailOrPhone=$emailOrPhone)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = RegisterFragmentArgs::class.java.classLoader
            // A present key holding null yields a null emailOrPhone; only a missing key throws.
            val emailOrPhone = if (bundle.containsKey("emailOrPhone")) {
                bundle.getString("emailOrPhone")
            } else {
                throw IllegalArgumentException("Required argument \"emailOrPhone\" is missing and does not have an android:defaultValue")
            }
            return RegisterFragmentArgs(emailOrPhone)
        }
    }
}
